/*
 * Calls IMusicStoreCore and catches its replies as Sly messages: a listener collects every message
 * its binder declares, and await polls until one of the wanted type arrives. Tests cover the
 * featured menus with their first page, keyword search, and downloading a found song to a file.
 */
package app.music.store

import android.os.Message
import app.axis.AxisServices
import app.music.search.SearchMusicListEvent
import c.d.h.b.message.ListPageMessage
import c.d.h.b.message.NavListMessage
import com.bi.musicstore.music.api.IMusicStoreClient
import com.bi.musicstore.music.api.IMusicStoreCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import tv.athena.core.sly.Sly
import tv.athena.core.sly.SlyBridge
import tv.athena.core.sly.SlyMessage
import java.io.File
import java.util.ArrayList

class MusicListener {
    val got = mutableListOf<SlyMessage>()
}

/**
 * Declares the three message types MusicListener takes and stores each SlyMessage it is handed; a
 * message whose obj is of another type is dropped by the safe cast.
 */
class `MusicListener$$SlyBinder`(private val target: MusicListener, private val bridge: SlyBridge) : SlyBridge.IMessageHandler {
    override fun handlerMessage(message: Message) {
        (message.obj as? SlyMessage)?.let { target.got.add(it) }
    }

    override fun messages(): ArrayList<SlyBridge.MessageDef> = arrayListOf(
        SlyBridge.MessageDef(NavListMessage::class.java, true, false, 0L),
        SlyBridge.MessageDef(ListPageMessage::class.java, true, false, 0L),
        SlyBridge.MessageDef(SearchMusicListEvent::class.java, true, false, 0L))
}

/** The music store core as the app reaches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MusicStoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    private val core get() = AxisServices.getService(IMusicStoreCore::class.java)!!
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty listener.
     */
    private val listener = MusicListener()

    /**
     * Subscribing before and unsubscribing after each test keeps a finished test's listener from
     * collecting later replies.
     */
    @Before
    fun subscribe() { Sly.subscribe(listener) }

    @After
    fun unsubscribe() { Sly.unSubscribe(listener) }

    /**
     * Returns the first message of type T received so far, not the newest, so a test asking twice
     * for one type must clear the list in between.
     */
    private inline fun <reified T : SlyMessage> await(): T {
        TestBackend.waitFor(T::class.java.simpleName) { listener.got.any { it is T } }
        return listener.got.filterIsInstance<T>().first()
    }

    @Test
    fun featuredMenusAndTheirFirstPageComeFromTheServer() {
        core.requestNavDataNew()
        val menus = await<NavListMessage>().navList
        assertEquals("Happy", menus[0].name)
        core.requestMusicInfoDataNew(menus[0].typeid, 0L, "")
        val page = await<ListPageMessage>()
        // The page answers for the first menu's typeid, which comes back in position.
        assertEquals(menus[0].typeid, page.position)
        assertEquals(listOf("Sunny Steps", "Party Bounce", "Birthday Bells"), page.items.map { it.name })
        // Three songs came back, so the cursor for the next page is 3.
        assertEquals(3L, page.cursor)
        // The field carries the list's end flag (both list screens read it so): 5 songs, pages of 3.
        assertFalse(page.hasMore)
    }

    @Test
    fun searchFindsByKeywordAndUnknownKeywordGivesNothing() {
        core.requestSearchMusicInfoDataNew("locals")
        assertEquals(listOf("Sunny Steps", "Lucky Day"), await<SearchMusicListEvent>().musicList!!.map { it.name })
        listener.got.clear()
        core.requestSearchMusicInfoDataNew("no-such-song")
        assertEquals(0, await<SearchMusicListEvent>().musicList!!.size)
    }

    @Test
    fun pickedSongIsDownloadedToAFile() {
        core.requestSearchMusicInfoDataNew("party bounce")
        val song = await<SearchMusicListEvent>().musicList!!.single()
        core.startDownloadMusic(song, false)
        // Waits for either end state, so an error stops the wait and fails the next assertion
        // instead of running into a timeout.
        TestBackend.waitFor("the song download") { song.state == IMusicStoreClient.DownLoadState.FINISH || song.state == IMusicStoreClient.DownLoadState.ERROR }
        assertEquals(IMusicStoreClient.DownLoadState.FINISH, song.state)
        assertEquals(song.musicSize.toLong(), File(song.musicPath).length())
    }
}
