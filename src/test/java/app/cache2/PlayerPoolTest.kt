/*
 * Each test builds its own PlayerPool, so idlePlayers starts empty; identity checks (assertSame,
 * assertNotSame) rather than equality tell reuse from a freshly built player.
 */
package app.cache2

import com.yy.transvod.yyplayer.YYPlayerProtocol
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player pool: a returned player is handed out again; a forced release keeps it out of the pool. */
@RunWith(RobolectricTestRunner::class)
class PlayerPoolTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun returnedPlayerIsReused() {
        val pool = PlayerPool()
        val first = pool.getPlayer(context, YYPlayerProtocol.PlayerConfig())
        // Returning the player before the second request is what lets the pool hand back this same
        // object.
        pool.returnPlayer(first)
        assertSame(first, pool.getPlayer(context, YYPlayerProtocol.PlayerConfig()))
    }

    @Test
    fun forcedReleaseKeepsThePlayerOutOfThePool() {
        val pool = PlayerPool()
        val player = pool.getPlayer(context, YYPlayerProtocol.PlayerConfig())
        // Passing true forces the release: the player is not added to idlePlayers, so the next
        // getPlayer must build a new one.
        pool.recyclePlayer(player, true)
        assertTrue(pool.idlePlayers.isEmpty())
        assertNotSame(player, pool.getPlayer(context, YYPlayerProtocol.PlayerConfig()))
    }
}
