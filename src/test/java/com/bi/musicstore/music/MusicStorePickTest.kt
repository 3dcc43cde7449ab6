package com.bi.musicstore.music

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.axis.AxisServices
import com.bi.musicstore.R
import com.bi.musicstore.music.api.IMusicStoreService
import com.bi.musicstore.music.ui.MusicFeaturedFragment
import com.bi.musicstore.music.ui.MusicStoreActivity
import com.dralavo.mediaprocessing.IMediaPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.TestBackend.waitFor
import java.io.File
import java.time.Duration

/** A caller opens the store through IMusicStoreService and gets the picked song's file back. */
@RunWith(RobolectricTestRunner::class)
class MusicStorePickTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun pickingAFeaturedSongReturnsItsDownloadedFileToTheCaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        AxisServices.getService(IMusicStoreService::class.java)!!
            .launchMusicStoreActivityByFragment(caller, 7, 0, "music_from_edit")
        val launch = shadowOf(host).nextStartedActivityForResult
        val store = Robolectric.buildActivity(MusicStoreActivity::class.java, launch.intent).setup().get()

        val featured = store.adapter.getItem(1) as MusicFeaturedFragment
        // The featured menu of the stand-in's data (a cached list from earlier may show first).
        waitFor("the featured songs") { featured.mAdapter.musicList.map { it.name } == listOf("Golden Hour", "Morning Walk") }
        val list = featured.mRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Row 0 is the menu header, so the last song sits at the list's size; "use" downloads it
        // and hands it back.
        val songs = featured.mAdapter.musicList
        val row = list.findViewHolderForAdapterPosition(songs.size)!!.itemView
        // The buttons take a tap only 800 ms after the (test's) clock start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(R.id.musicAction).performClick()
        waitFor("the store's result") { shadowOf(store).resultIntent != null }

        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
        val music = AxisServices.getService(IMediaPicker::class.java)!!
            .parseMusicResult(7, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        assertEquals(songs.last().id, music.musicId)
        assertTrue(File(music.path).length() > 0)
    }
}
