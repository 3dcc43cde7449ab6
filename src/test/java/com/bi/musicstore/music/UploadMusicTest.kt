/*
 * Runs the upload flow end to end. The store core searches for a song by name, a Sly subscriber
 * collects the result, and that song is downloaded so it exists as local music. With real clipping
 * switched on, the upload screen opens on its uploaded list. The right bar and a consent dialog
 * lead to the local list, where the Golden Hour row is found and uploaded. The TestBackend server
 * must then hold an attachment record naming the song and an object of the song's size, and the
 * uploaded list must show the song first. Tapping that row's action returns a picker result whose
 * clip file exists.
 */
package com.bi.musicstore.music

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.axis.AxisServices
import app.music.search.SearchMusicListEvent
import android.content.Intent
import app.music.store.MusicListener
import c.d.h.b.util.ClickThrottle
import com.bi.musicstore.R
import com.bi.musicstore.music.api.IMusicStoreClient
import com.bi.musicstore.music.api.IMusicStoreCore
import com.bi.musicstore.music.ui.LocalMusicSelectFragment
import com.bi.musicstore.music.ui.UploadMusicActivity
import com.bi.musicstore.music.ui.UploadedMusicFragment
import com.dralavo.mediaprocessing.IMediaPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestBackend
import testing.TestBackend.waitFor
import tv.athena.core.sly.Sly
import java.io.File

/** A downloaded song is uploaded from the local list, shows up in the uploaded list, and OK there hands back its clip. */
@RunWith(RobolectricTestRunner::class)
class UploadMusicTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Lays out at 1080x1920 first so view holders exist; a position past the laid-out height still
     * has no holder and fails on the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun uploadingALocalSongPutsItInTheUploadedListAndOkReturnsItsClip() {
        // A song downloaded from the store is local music on this device.
        val core = AxisServices.getService(IMusicStoreCore::class.java)!!
        val listener = MusicListener()
        // Subscribed before the request so the search event cannot be missed, and unsubscribed
        // once it has arrived.
        Sly.subscribe(listener)
        core.requestSearchMusicInfoDataNew("golden hour")
        waitFor("the search") { listener.got.any { it is SearchMusicListEvent } }
        Sly.unSubscribe(listener)
        // single throws unless the search for this name returned exactly one song.
        val song = listener.got.filterIsInstance<SearchMusicListEvent>().first().musicList!!.single()
        core.startDownloadMusic(song, false)
        waitFor("the download") { song.state == IMusicStoreClient.DownLoadState.FINISH }

        // Opened from a template's store, which clips the song it hands back.
        core.setNeedRealClip(true)
        val screen = Robolectric.buildActivity(UploadMusicActivity::class.java, Intent().putExtra("record_duration", 15)).setup().get()
        waitFor("the uploaded list") { screen.supportFragmentManager.findFragmentByTag("UploadedMusicFragment")?.view != null }
        // Zeroing lastCallTime lets the next click through whatever the time of the last one.
        ClickThrottle.lastCallTime = 0
        screen.findViewById<View>(R.id.right_bar).performClick()
        // The right bar opens a dialog, and its agree button must be tapped before the local list
        // appears.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_btn).performClick()
        waitFor("the local list") { screen.supportFragmentManager.findFragmentByTag("LocalMusicSelectFragment")?.view != null }
        val local = screen.supportFragmentManager.findFragmentByTag("LocalMusicSelectFragment") as LocalMusicSelectFragment
        val list = local.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // first throws if no row shows the name; each row is found through row, so the name must
        // sit within the laid-out height.
        val position = (0 until list.adapter!!.itemCount).first { p ->
            list.row(p).findViewById<android.widget.TextView>(R.id.music_name).text.toString() == "Golden Hour"
        }
        ClickThrottle.lastCallTime = 0
        list.row(position).findViewById<View>(R.id.upload_btn).performClick()

        waitFor("the attachment record") { TestBackend.server.attachments().any { it.dataInfo.contains("Golden Hour") } }
        // The stored bytes are matched by size alone: some object on the server must be exactly as
        // long as the downloaded song.
        assertTrue(TestBackend.server.objects().values.any { it.size.toLong() == song.musicSize.toLong() })
        waitFor("the uploaded list again") { (screen.supportFragmentManager.findFragmentByTag("UploadedMusicFragment") as? UploadedMusicFragment)?.view != null }
        val uploaded = screen.supportFragmentManager.findFragmentByTag("UploadedMusicFragment")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the uploaded song") { (uploaded.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Golden Hour", uploaded.row(0).findViewById<android.widget.TextView>(R.id.music_name).text.toString())

        // Back on the uploaded list, OK on the song hands its clip to the caller.
        uploaded.row(0).findViewById<View>(R.id.musicAction).performClick()
        waitFor("the picked song") { shadowOf(screen).resultIntent != null }
        val music = AxisServices.getService(IMediaPicker::class.java)!!.parseMusicResult(0, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(File(music.clipPath).isFile)
        core.setNeedRealClip(false)
    }
}
