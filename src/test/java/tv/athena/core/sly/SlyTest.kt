package tv.athena.core.sly

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.ArrayList

class Ping(val n: Int) : SlyMessage
class Pong : SlyMessage

class PingListener {
    val got = mutableListOf<Int>()
    fun onPing(ping: Ping) {
        got.add(ping.n)
    }
}

/** Written the way the project's generated binders are. */
class `PingListener$$SlyBinder`(private val target: PingListener, private val bridge: SlyBridge) : SlyBridge.IMessageHandler {
    override fun handlerMessage(message: Message) {
        val obj = message.obj
        if (obj is Ping) target.onPing(obj)
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> =
        arrayListOf(SlyBridge.MessageDef(Ping::class.java, true, false, 0L))
}

@RunWith(RobolectricTestRunner::class)
class SlyTest {

    @Test
    fun postReachesTheSubscribersBinderUntilUnsubscribe() {
        val listener = PingListener()
        assertTrue(Sly.subscribe(listener))

        Sly.postMessage(Ping(1))
        Sly.postMessage(Pong())
        Thread { Sly.postMessage(Ping(2)) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), listener.got)

        assertTrue(Sly.unSubscribe(listener))
        Sly.postMessage(Ping(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), listener.got)
    }

    @Test
    fun anObjectWithoutBinderIsNotSubscribed() {
        assertFalse(Sly.subscribe(Any()))
    }
}
