/*
 * Feeds a single segmentimage input through InputUiParser, clicks its choose view, and follows the
 * started ResourceSelectorActivity and then AllCutoutActivity. Six PNGs written to SegmentCache's
 * directory with rising modification times are the cut-outs that both screens must list, newest
 * first.
 */
package app.videoedit.input

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.axis.AxisServices
import app.transcode.SegmentCache
import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.mediaprocessing.IMediaPicker
import com.yy.bimodule.resourceselector.resource.AllCutoutActivity
import com.yy.bimodule.resourceselector.resource.ResourceSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import video.input.InputUiParser
import java.io.File
import java.io.FileOutputStream

/** A segment-image input's picker offers the cached cut-outs, and the last cell of the first row opens them all. */
@RunWith(RobolectricTestRunner::class)
class CutoutPickTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cutoutsLeadTheGridAndOpenTheCutoutList() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // More than the first row holds.
        val cutouts = (1..6).map { i ->
            File(SegmentCache.getCacheDir(), "seg0_$i.png").also { f ->
                FileOutputStream(f).use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                // File i gets i million ms as its modification time, so seg0_6 is newest and the
                // expected order is simply the list reversed.
                f.setLastModified(i * 1_000_000L)
            }
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        // parseInputs returns one component per input; the only one here is cast to
        // InputImageComponent, whose chooseView starts the selector from the caller fragment's
        // host.
        val input = InputUiParser(caller, app).parseInputs(listOf(InputBean().apply { type = "segmentimage" }), FrameLayout(app),
            AxisServices.getService(IMediaPicker::class.java)!!, app.cacheDir.path, Outcome(), null)[0] as InputImageComponent
        input.chooseView.performClick()

        val started = shadowOf(host).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(ResourceSelectorActivity::class.java, started.intent).setup().get()
        val fragment = selector.fragment
        // The grid loads after the activity is set up, so this waits for at least four cells
        // before reading them.
        TestBackend.waitFor("the grid") { fragment.resourceAdapter.itemCount >= 4 }
        // Positions 0 to 3 hold the four newest cut-outs, seg0_6 down to seg0_3.
        assertEquals(cutouts.reversed().take(4).map { it.path }, (0..3).map { fragment.resourceAdapter.getItem(it).path })
        val rv = fragment.resourceRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        // Position 3 is clicked after a manual 1080x1920 layout so that its view holder exists;
        // the click opens the full cut-out list instead of picking.
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick(); idle()

        val all = shadowOf(selector).nextStartedActivityForResult
        assertEquals(AllCutoutActivity::class.java.name, all.intent.component!!.className)
        val list = Robolectric.buildActivity(AllCutoutActivity::class.java, all.intent).setup().get()
        TestBackend.waitFor("the cut-out list") { list.adapter.itemCount >= 6 }
        // The list shows all six, newest first, not only the ones in the grid.
        assertEquals(cutouts.reversed().map { it.path }, (0..5).map { list.adapter.getItem(it).path })
    }
}
