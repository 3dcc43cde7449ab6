/*
 * Tests the mask cropper. Each test opens it from a fragment on a plain host activity, either
 * through IVECropService or through VEMaskImageCropperActivity.startCropper, and replays the
 * recorded intent into a real cropper. The inputs are solid-color PNGs written to the cache dir.
 * Confirming taps tv_ok, waits for the activity to finish with RESULT_OK and decodes the output
 * file. The tests check that the output takes the mask's size, and that after a pinch a drag moves
 * the image only by the remaining finger's own motion. They check the face view and toast in a
 * startCropper case with a null argument, and that the cropper closes cancelled when no mask is
 * given.
 */
package com.yy.bi.videoeditor.cropper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.axis.AxisServices
import com.bi.baseapi.media.IVECropService
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.widget.GestureZoomImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend.waitFor
import java.io.File
import java.io.FileOutputStream

/** Mask crop: the crop service opens the mask cropper, which writes the masked region at the mask's size. */
@RunWith(RobolectricTestRunner::class)
class MaskCropTest {
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    /**
     * Writes a w by h bitmap filled with one color as a PNG at quality 100 and returns the file;
     * reusing a name overwrites it.
     */
    private fun png(name: String, w: Int, h: Int, color: Int) = File(dir, name).also { f ->
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The start lambda launches from the fragment, and the intent it started is then read from the
     * host's shadow.
     */
    private fun crop(start: (Fragment) -> Unit): VEMaskImageCropperActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        start(fragment)
        return Robolectric.buildActivity(VEMaskImageCropperActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun confirm(cropper: VEMaskImageCropperActivity, out: File): Bitmap {
        cropper.findViewById<android.view.View>(R.id.tv_ok).performClick()
        // Waits until the cropper is finishing before the result code is checked and the output
        // decoded.
        waitFor("crop saved") { cropper.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        return BitmapFactory.decodeFile(out.path)
    }

    @Test
    fun maskCropWritesTheImageAtTheMasksSize() {
        val input = png("in.png", 400, 300, Color.RED)
        // A 200x100 mask on a 400x300 input, so the result must be 200x100, not the input's size.
        val mask = png("mask.png", 200, 100, Color.TRANSPARENT)
        val out = File(dir, "out.png")
        val cropper = crop {
            AxisServices.getService(IVECropService::class.java)!!
                .startMaskCrop(it, Uri.fromFile(input), Uri.fromFile(mask), Rect(0, 0, 200, 100), out.path, 3)
        }
        waitFor("mask shown") { cropper.findViewById<ImageView>(R.id.mask_image_view).drawable != null }
        assertNotNull(cropper.findViewById<ImageView>(R.id.my_face_image_view).drawable)
        val result = confirm(cropper, out)
        assertEquals(200, result.width)
        assertEquals(100, result.height)
    }

    @Test
    fun afterAPinchTheFingerLeftDownDragsTheImageByItsOwnMove() {
        val cropper = crop {
            AxisServices.getService(IVECropService::class.java)!!.startMaskCrop(it, Uri.fromFile(png("d.png", 400, 300, Color.RED)),
                Uri.fromFile(png("dm.png", 200, 100, Color.TRANSPARENT)), Rect(0, 0, 200, 100), File(dir, "d_out.png").path, 3)
        }
        val face = cropper.findViewById<GestureZoomImageView>(R.id.my_face_image_view)
        waitFor("image shown") { face.drawable != null }
        // Builds one MotionEvent with a pointer for each x, ids 0 to n-1, all at y 100, and
        // dispatches it to the face view.
        fun touch(action: Int, vararg xs: Float) = face.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, IntArray(xs.size) { it },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 100f } }, 0, 1f, 1f, 0, 0, 0, 0))
        // Reads the horizontal translation out of the image matrix.
        fun shiftX() = FloatArray(9).also { face.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        val before = shiftX()
        touch(MotionEvent.ACTION_DOWN, 100f)
        // Pointer index 1 is shifted into the action bits, so a second finger lands at 300 and the
        // pinch starts.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 300f)
        touch(MotionEvent.ACTION_MOVE, 100f, 300f)
        // A plain ACTION_POINTER_UP carries index 0, so the finger at 100 lifts and the one at 300
        // stays down.
        touch(MotionEvent.ACTION_POINTER_UP, 100f, 300f)
        touch(MotionEvent.ACTION_MOVE, 310f)
        // The drag is measured from the remaining finger's last point: 310 - 300 = 10. Measuring
        // from the lifted finger's 100 would give 210.
        assertEquals(10f, shiftX() - before, 0.01f)
    }

    @Test
    fun withNoFaceFoundTheCutoutIsEmpty() {
        val out = File(dir, "face.png")
        val cropper = crop {
            VEMaskImageCropperActivity.startCropper(it, Uri.fromFile(png("p.png", 400, 300, Color.RED)),
                Uri.fromFile(png("m.png", 120, 80, Color.TRANSPARENT)), null, Rect(0, 0, 120, 80), out.path, 2, 4)
        }
        // Waits for the draw-and-zoom tip toast before inspecting the face view.
        waitFor("cutout shown") { ShadowToast.getTextOfLatestToast() == cropper.getString(R.string.ve_tips_draw_and_zoom) }
        // The face view has a drawable, but its bitmap is null, while the output still takes the
        // mask's width of 120.
        assertNull((cropper.findViewById<ImageView>(R.id.my_face_image_view).drawable as BitmapDrawable).bitmap)
        assertEquals(120, confirm(cropper, out).width)
    }

    @Test
    fun withoutAMaskTheCropperClosesWithNoResult() {
        val cropper = crop {
            VEMaskImageCropperActivity.startCropper(it, Uri.fromFile(png("q.png", 40, 30, Color.RED)), null, Rect(0, 0, 10, 10), File(dir, "x.png").path, 5)
        }
        // No waiting is needed: once setup returns without a mask, the cropper is already
        // finishing with RESULT_CANCELED.
        assertTrue(cropper.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).resultCode)
    }
}
