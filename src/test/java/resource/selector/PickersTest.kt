/*
 * Drives the resource selector and the video cropper through their launcher APIs, from a fragment
 * in a host activity to the result that fragment receives. Each test builds the launched activity
 * from the intent the host's shadow recorded. It then polls the main looper until background
 * loading shows up and acts on the views. Finally it forwards the finished activity's result to
 * the host, so CallerFragment records it. FakeRetriever stands in for the media retriever in the
 * trim test, reading a clip length from bytes built by clipBytes.
 */
package resource.selector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resource.selector.api.launch.SelectorLauncher
import com.yy.bi.videoeditor.util.ImageSelectorLoader
import com.yy.bimodule.resourceselector.resource.ResourceSelectorActivity
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** A clip as [FakeRetriever] reads it: [ms] milliseconds in an mvhd box (time scale 1000), then filler. */
fun clipBytes(ms: Int): ByteArray = java.nio.ByteBuffer.allocate(2048).putInt(108).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(ms).array()

/** The platform's retriever, reporting a 1280x720 clip of the length its mvhd box gives (its shadow can't key a file descriptor). */
@org.robolectric.annotation.Implements(android.media.MediaMetadataRetriever::class)
class FakeRetriever {
    // The bytes of the current data source. Both setDataSource overloads replace them with the
    // whole file.
    private var clip = ByteArray(0)
    @org.robolectric.annotation.Implementation fun setDataSource(fd: java.io.FileDescriptor) { clip = java.io.FileInputStream(fd).readBytes() }
    @org.robolectric.annotation.Implementation fun setDataSource(path: String) { clip = File(path).readBytes() }
    // Width and height are fixed strings. One entry reads four bytes 20 past "mvhd". In clipBytes,
    // "mvhd" sits at offset 4, so the read lands at 24: after version, two times and the time
    // scale, exactly on the ms value. Keys not in the map give null.
    @org.robolectric.annotation.Implementation fun extractMetadata(key: Int): String? =
        mapOf(18 to "1280", 19 to "720", 24 to "0", 9 to java.nio.ByteBuffer.wrap(clip, String(clip, Charsets.ISO_8859_1).indexOf("mvhd") + 20, 4).int.toString(), 20 to "2000000")[key]
    // Every frame request returns a fresh blank 64×48 bitmap, whatever the time.
    @org.robolectric.annotation.Implementation fun getFrameAtTime(us: Long): Bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
    @org.robolectric.annotation.Implementation fun release() {}
}

class CallerFragment : Fragment() {
    /**
     * Every result is appended, so a test can check both the count and the order of results.
     */
    var results = mutableListOf<Triple<Int, Int, Intent?>>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results.add(Triple(requestCode, resultCode, data))
    }
}

@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /**
     * Runs only what is already due on the main looper, without advancing its clock. Background
     * loaders need the real sleeps in the polling loops.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun png(dir: File, name: String, time: Long): File {
        dir.mkdirs()
        val f = File(dir, name)
        val bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The test relies on a, the newest, showing first, and on clicks at positions 0 and 1
        // picking a and b.
        f.setLastModified(time)
        return f
    }

    @Test
    fun pickingTwoImagesReturnsBothPathsAndAThirdIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The images go into DCIM/Camera on shadowed external storage, where the loader lists them
        // from.
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        val a = png(camera, "a.png", 3_000_000L)
        val b = png(camera, "b.png", 2_000_000L)
        val c = png(camera, "c.png", 1_000_000L)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = CallerFragment()
        // commitNow attaches the fragment at once. The launcher can then start from it, and the
        // result can be routed back to it.
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()

        SelectorLauncher.with(caller).setSelectType(1).setLoader(ImageSelectorLoader::class.java)
            .setShowCamera(false).setMaxCount(2).setMinCount(1)
            .setFilters(arrayOf<SelectableFilter?>(null)).setRequestCode(42).start()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(ResourceSelectorActivity::class.java.name, started.intent.component!!.className)

        val controller = Robolectric.buildActivity(ResourceSelectorActivity::class.java, started.intent).setup()
        val selector = controller.get()
        val fragment = selector.fragment
        var tries = 0
        // Up to 100 rounds of a 50 ms real sleep plus a looper pass, about 5 s in all, for the
        // loader to list the three images.
        while (fragment.resourceAdapter.itemCount < 3 && tries++ < 100) { Thread.sleep(50); idle() }
        assertEquals(3, fragment.resourceAdapter.itemCount)
        assertEquals(a.absolutePath, fragment.resourceAdapter.getItem(0).path)
        val rv = fragment.resourceRecyclerView
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        fun click(p: Int) { rv.findViewHolderForAdapterPosition(p)!!.itemView.performClick(); idle() }
        click(0); click(1)
        assertEquals(2, fragment.selectedResources.size)
        // At the max count the third click is refused: the selection stays at two, and a toast
        // shows the limit.
        click(2)
        assertEquals(2, fragment.selectedResources.size)
        assertEquals(app.getString(com.ai.nuwa.R.string.rs_select_max_select_num, 2), ShadowToast.getTextOfLatestToast())

        selector.findViewById<TextView>(com.ai.nuwa.R.id.confirm_tv).performClick(); idle()
        assertTrue(selector.isFinishing)
        val ss = shadowOf(selector)
        assertEquals(Activity.RESULT_OK, ss.resultCode)
        // Results aren't routed by themselves here. Handing the selector's result to the host's
        // shadow delivers it to the fragment that started it, with request code 42.
        shadowOf(host).receiveResult(started.intent, ss.resultCode, ss.resultIntent); idle()
        assertEquals(1, caller.results.size)
        val (code, resultCode, data) = caller.results[0]
        assertEquals(42, code)
        val paths = SelectorLauncher.parseResult(resultCode, data)!!.map { it.path }
        // Paths come back in click order, a then b.
        assertEquals(listOf(a.absolutePath, b.absolutePath), paths)
        assertFalse(paths.contains(c.absolutePath))
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [FakeRetriever::class])
    fun trimReturnsTheChosenRangeAndOutputPath() {
        val ctx = RuntimeEnvironment.getApplication()
        val dir = ctx.getExternalFilesDir(null)!!
        // A 20000 ms clip, as FakeRetriever reads it.
        val video = File(dir, "in.mp4").apply { writeBytes(clipBytes(20000)) }
        val out = File(dir, "out/trimmed.mp4")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = CallerFragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        app.video.cropper.api.VideoCropper.with(caller).inputPath(video.absolutePath).ratioType(0)
            .outputPath(out.absolutePath).minDuration(1000L).maxDuration(10000L).requestCode(77).start()
        val started = shadowOf(host).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(com.duowan.bi.videocropper.VideoCropActivity::class.java, started.intent).setup().get()
        var tries = 0
        val seek = crop.findViewById<com.duowan.bi.videocropper.view.VideoSliceSeekBar>(com.ai.nuwa.R.id.slice_seek_bar)
        val label = crop.findViewById<TextView>(com.ai.nuwa.R.id.slider_time)
        // The time label fills in once the screen has loaded the clip, so the loop waits for it
        // before moving the slider.
        while (label.text.isNullOrEmpty() && tries++ < 100) { Thread.sleep(50); idle() }
        // 0.25 to 0.5 of 20000 ms is 5000 to 10000 ms. That is a 5000 ms range, inside the 1000 to
        // 10000 ms bounds.
        seek.setProgress(0.25f, 0.5f); idle()
        val thumbs = crop.findViewById<com.duowan.bi.videocropper.view.HorizontalListView>(com.ai.nuwa.R.id.video_tailor_image_list)
        crop.findViewById<TextView>(com.ai.nuwa.R.id.trim_tv).performClick(); idle()
        val sc = shadowOf(crop)
        assertEquals(Activity.RESULT_OK, sc.resultCode)
        shadowOf(host).receiveResult(started.intent, sc.resultCode, sc.resultIntent); idle()
        val (code, rc, data) = caller.results[0]
        val r = app.video.cropper.api.VideoCropper.parseResult(code, rc, data)!!
        assertEquals(77, code)
        assertEquals(5000L, r.durationMs)
        assertEquals(out.absolutePath, r.outputPath)
    }

    @Test
    fun singlePickWithAnOutputSizeIsCroppedToIt() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val a = png(pics, "p.png", 5_000_000L)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = CallerFragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        SelectorLauncher.with(caller).setSelectType(1).setLoader(ImageSelectorLoader::class.java).setShowCamera(false)
            .setMaxCount(1).setOutputSize(20, 20).setRequestCode(43).start()
        val started = shadowOf(host).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(ResourceSelectorActivity::class.java, started.intent).setup().get()
        val fragment = selector.fragment
        var tries = 0
        while (fragment.resourceAdapter.itemCount < 1 && tries++ < 100) { Thread.sleep(50); idle() }
        val rv = fragment.resourceRecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        // Clicking the one item starts the crop activity from the selector, so the start is
        // recorded on the selector's shadow.
        val cropStart = shadowOf(selector).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity::class.java, cropStart.intent).setup().get()
        tries = 0
        // Polls until the crop view holds an image it can cut, meaning the picked file has been
        // loaded.
        while (crop.cropImageView.getCroppedImage() == null && tries++ < 100) { Thread.sleep(50); idle() }
        crop.findViewById<TextView>(com.ai.nuwa.R.id.btn_done).performClick()
        tries = 0
        while (!crop.isFinishing && tries++ < 100) { Thread.sleep(50); idle() }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Results are forwarded twice: the crop screen's to the selector, then the selector's to
        // the host.
        shadowOf(selector).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent); idle()
        val ss = shadowOf(selector)
        shadowOf(host).receiveResult(started.intent, ss.resultCode, ss.resultIntent); idle()
        val picked = SelectorLauncher.parseResult(caller.results[0].second, caller.results[0].third)!!
        val out = android.graphics.BitmapFactory.decodeFile(picked[0].path)
        // The 40×30 image comes back at the requested width of 20.
        assertEquals(20, out.width)
    }
}
