/*
 * Drives a category screen end to end under Robolectric against the TestBackend server. After an
 * SMS login, a plain host activity calls the category start method. The intent it recorded is
 * built into the real category activity, whose type fragment loads songs. The first row's collect
 * button carries its song as its tag, which gives the id used to ask the repository whether the
 * server has the song as collected. The test taps, waits until both the button's selected state
 * and the server agree, moves the main looper's clock past the tap throttle, then taps again and
 * waits for both to clear.
 */
package com.bi.musicstore.music

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bi.musicstore.R
import com.bi.musicstore.music.api.MusicStoreInfoData
import com.bi.musicstore.music.api.MusicStoreNavInfo
import com.bi.musicstore.music.repo.MusicDataRepositoryImpl
import com.bi.musicstore.music.ui.MusicStoreCategoryActivity
import com.bi.musicstore.music.ui.MusicStoreTypeFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SmsLogin
import testing.TestBackend
import testing.TestBackend.waitFor
import java.time.Duration

/** On a category page a logged-in user collects a song and uncollects it again. */
@RunWith(RobolectricTestRunner::class)
class MusicCollectTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The class only reads TestBackend.server, so whatever its first access sets up
            // happens before any test in the class runs.
            TestBackend.server
        }
    }

    @After
    fun settle() = TestBackend.settle()

    @Test
    fun collectingMarksTheSongAtTheServerAndOnItsRowAndUncollectingClearsIt() {
        SmsLogin.login("13800000014")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MusicStoreCategoryActivity.start(host, 33, "music_from_edit", 20, MusicStoreNavInfo(2, "Calm", ""))
        // Under Robolectric the start call only records the intent, so it is replayed here to open
        // the category screen with its extras.
        val screen = Robolectric.buildActivity(MusicStoreCategoryActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val page = screen.supportFragmentManager.findFragmentByTag(MusicStoreTypeFragment.TAG) as MusicStoreTypeFragment
        waitFor("the songs") { page.adapter.itemCount > 0 }
        // Measures and lays out the list each time, because RecyclerView has no view holders
        // before a layout pass, and the lookup would return null and fail on the !!.
        fun collectButton(): View {
            page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.recyclerView.layout(0, 0, 1080, 1920)
            return page.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.collect)
        }
        val songId = (collectButton().tag as MusicStoreInfoData).id
        // blockingFirst waits on the repository's observable, so each waitFor poll asks the server
        // again.
        fun collectedAtServer() = MusicDataRepositoryImpl.getInstance().requestMusicInfo(songId).blockingFirst().data.musicInfoView.isCollection

        collectButton().performClick()
        waitFor("the collect") { collectButton().isSelected && collectedAtServer() }
        // Taps within 500 ms of each other are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        collectButton().performClick()
        waitFor("the uncollect") { !collectButton().isSelected && !collectedAtServer() }
    }
}
