/*
 * Walks the whole image pick: IMediaPicker starts ResourceSelectorActivity for a result, the test
 * plays that activity with clicks, then feeds its result back to the picker's parsers. A PNG
 * written to DCIM/Camera beforehand is what the selector finds and returns.
 */
package app.media.picker

import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.axis.AxisServices
import com.dralavo.mediaprocessing.IMediaPicker
import com.yy.bimodule.resourceselector.resource.ResourceSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** The app's media picker (IMediaPicker) opens the selector and reads the picked files back. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedImageComesBackAndAVanishedOneIsReported() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val photo = File(camera, "p.png")
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The picker is handed a fragment, so an added fragment inside a set-up activity is
        // needed; the started intent is then read from the host's shadow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val caller = Fragment()
        host.supportFragmentManager.beginTransaction().add(caller, "caller").commitNow()
        val picker = AxisServices.getService(IMediaPicker::class.java)!!
        // 42 is the request code; the parse calls below pass the same value.
        picker.startImagePickerForResult(caller, 0, 42, false)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(ResourceSelectorActivity::class.java.name, started.intent.component!!.className)

        val selector = Robolectric.buildActivity(ResourceSelectorActivity::class.java, started.intent).setup().get()
        val fragment = selector.fragment
        var tries = 0
        // The grid fills after the call returns, so this polls up to 100 times, 50 ms apart (about
        // 5 s), running main-looper tasks each time.
        while (fragment.resourceAdapter.itemCount < 1 && tries++ < 100) { Thread.sleep(50); idle() }
        val rv = fragment.resourceRecyclerView
        // The RecyclerView has no parent to size it here, so it is measured and laid out at
        // 1080x1920 by hand for view holders to exist.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        selector.findViewById<TextView>(com.ai.nuwa.R.id.confirm_tv).performClick(); idle()
        val result = shadowOf(selector)

        // parseImageResults returns every pick as a list; here the one photo, matched by its
        // absolute path.
        val picked = picker.parseImageResults(42, result.resultCode, result.resultIntent)
        assertEquals(listOf(photo.absolutePath), picked.map { it.uri.path })

        // A picked file that is gone by the time the result is read gives nothing and a toast.
        assertTrue(photo.delete())
        assertNull(picker.parseImageResult(42, result.resultCode, result.resultIntent))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(com.ai.nuwa.R.string.str_app_image_no_find)))
    }
}
