/*
 * Drives a video input end to end under Robolectric. InputUiParser builds the input from an
 * InputBean, a tap opens ResourceSelectorActivity, and the own clip is picked there. The
 * selector's result goes back into the input, which starts VideoCropActivity, and the crop
 * screen's result goes back in once more. Each activity is built by hand from the intent recorded
 * on the host's shadow, so the steps must run in this order: a result has to reach
 * input.onActivityResult before the next intent can be read. Outcome is the shared state: the
 * handler chain writes it and waitFor polls it.
 */
package app.videoedit.input

import android.Manifest
import android.media.MediaFormat
import android.os.Environment
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.axis.AxisServices
import com.ai.nuwa.R
import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.mediaprocessing.IMediaPicker
import com.dralavo.mediaprocessing.bean.VideoEditException
import com.duowan.bi.videocropper.VideoCropActivity
import com.duowan.bi.videocropper.CropConfig
import com.yy.bi.videoeditor.component.OnHandleListener
import com.yy.bimodule.resourceselector.resource.ResourceSelectorActivity
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import resource.selector.clipBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import testing.TestBackend
import video.input.InputUiParser
import java.io.File

/** What the input's handler chain reports: "done" or the error. */
class Outcome : OnHandleListener {
    /**
     * Stays null until onSuccess or onError runs; the test polls for non-null, so a handler chain
     * that ends only in onCancel would leave that wait unmet.
     */
    var value: String? = null
    override fun onPreHandle() {}
    /**
     * Any success, handled or not, reads as "done"; the components passed in are ignored.
     */
    override fun onSuccess(c: BaseEditComponent<*>?, h: EditHandler<*>?, isHandled: Boolean) { value = "done" }
    /**
     * Keeps the exception message so a failed assertEquals("done", ...) shows the cause; a null
     * exception gives "error null".
     */
    override fun onError(c: BaseEditComponent<*>?, e: VideoEditException?) { value = "error ${e?.message}" }
    override fun onCancel() {}
    override fun isCanceled() = false
}

/** An own clip longer than a video input, picked in the selector, is cropped to the input's ratio, trimmed to its length, and fills the template's clip. */
@RunWith(RobolectricTestRunner::class)
class MediaInputCropTest {
    @Test
    @Config(shadows = [resource.selector.FakeRetriever::class])
    fun ownClipIsCroppedTrimmedAndFillsTheSlot() = pickAndCrop(3)

    /** Without a region the crop screen writes no file: the slot gets the own clip, not an empty one. */
    @Test
    @Config(shadows = [resource.selector.FakeRetriever::class])
    fun aCropWithoutRegionKeepsTheOwnClip() = pickAndCrop(0)

    /**
     * ratioType goes into InputBean.aspectRatioType and must come back as CropConfig.cropType; in
     * both cases the slot ends up holding the own clip's bytes.
     */
    private fun pickAndCrop(ratioType: Int) {
        val app = RuntimeEnvironment.getApplication()
        // Recopied from stubs/backend-data on each run, since the test overwrites the template's
        // bg.mp4.
        val dir = File(app.cacheDir, "template").also { it.deleteRecursively(); File("stubs/backend-data/template").copyRecursively(it) }
        // An own 9 s H.264 clip in the gallery, longer than the input's 3 s.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val own = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "own.mp4").apply { parentFile!!.mkdirs(); writeBytes(clipBytes(9000)) }
        // Gives the shadow extractor a 720x1280 AVC track for the clip's path, so a probe of that
        // file finds a video track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(own.path), MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280), ByteArray(0))
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000)
        // Intents started for a result are recorded on this host's shadow; the selector and crop
        // intents are both read from there.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        // maxLength 3000 is the 3 s the clip must be trimmed to; 720x1280 must reappear as the
        // crop's output size.
        val bean = InputBean().apply { type = "video"; path = "bg.mp4"; width = 720; height = 1280; maxLength = 3000; aspectRatioType = ratioType }
        val outcome = Outcome()
        val picker = AxisServices.getService(IMediaPicker::class.java)!!
        val input = InputUiParser(caller, app).parseInputs(listOf(bean), FrameLayout(app), picker, dir.path, outcome, null)[0] as MediaInputField

        // The own clip is picked in the selector; the crop screen opens on it.
        // The input's tap throttle is process-wide, and each test's clock starts anew.
        com.yy.mobile.util.CommonUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0)
        input.view.performClick()
        val selector = Robolectric.buildActivity(ResourceSelectorActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val grid = selector.fragment.resourceAdapter
        TestBackend.waitFor("the gallery") { (0 until grid.itemCount).any { grid.getItem(it).path == own.path } }
        // The RecyclerView creates view holders only once it is measured and laid out; without
        // this, the holder lookup below returns null.
        selector.fragment.resourceRecyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
        selector.fragment.resourceRecyclerView.findViewHolderForAdapterPosition((0 until grid.itemCount).first { grid.getItem(it).path == own.path })!!.itemView.performClick()
        selector.findViewById<TextView>(R.id.confirm_tv).performClick()
        // The first request code routes the selector's result to the pick step, after which the
        // crop screen's intent is recorded on the host.
        input.onActivityResult(input.firstRequestCode.toInt(), shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        val started = shadowOf(host).nextStartedActivityForResult.intent
        val config = started.getSerializableExtra("CONFIG") as CropConfig
        assertEquals(listOf(ratioType, 720, 1280), listOf(config.cropType, config.outputVideoWidth, config.outputVideoHeight))
        // Laid out before it resumes (and reads the clip), as a device's first frame comes before the clip's metadata.
        val crop = Robolectric.buildActivity(VideoCropActivity::class.java, started).create().start().visible()
            .also { shadowOf(Looper.getMainLooper()).idle() }.resume().get()
        val label = crop.findViewById<TextView>(R.id.slider_time)
        TestBackend.waitFor("the crop screen") { !label.text.isNullOrEmpty() }
        // The 9 s clip is capped at maxLength: 3000 ms shows as "3" between the two label strings.
        assertEquals(app.getString(R.string.video_crop_ex_had_select) + "3" + app.getString(R.string.video_crop_ex_second), label.text.toString())

        crop.findViewById<TextView>(R.id.trim_tv).performClick()
        TestBackend.waitFor("the crop") { crop.isFinishing }
        val code = input.secondRequestCode.toInt()
        val result = shadowOf(crop)
        // Parsed once through the picker to check the trimmed length, 9000 ms down to 3000, before
        // the same result is handed to the input.
        assertEquals(3000L, picker.parseVideoCropResult(code, result.resultCode, result.resultIntent).durationMs)
        input.onActivityResult(code, result.resultCode, result.resultIntent)
        TestBackend.waitFor("the slot video") { outcome.value != null }
        assertEquals("done", outcome.value)
        // The template's slot file bg.mp4 must end up byte-identical to the own clip.
        assertArrayEquals(own.readBytes(), File(dir, "bg.mp4").readBytes())
    }
}
