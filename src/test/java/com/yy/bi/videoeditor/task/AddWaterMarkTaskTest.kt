/*
 * Runs AddWaterMarkTask on a fake input and a generated PNG mark, then waits on its callback.
 * Result records whichever of onComplete or onError fires, and the tests poll it through
 * TestBackend.waitFor. The success test checks the output bytes and the scaled mark's width. The
 * failure test passes a mark file that does not exist.
 */
package com.yy.bi.videoeditor.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dralavo.commonutil.util.AppCacheFileUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend
import java.io.File

/** The watermark export: the mark is scaled to 0.4, overlaid, and the export ends with its output file. */
@RunWith(RobolectricTestRunner::class)
class AddWaterMarkTaskTest {

    private class Result : AddWaterMarkTask.AddWaterMarkTaskCallback {
        var done = false
        var error: Int? = null
        override fun onComplete() { done = true }
        override fun onError(error: Int, msg: String) { this.error = error }
    }

    private val dir get() = RuntimeEnvironment.getApplication().cacheDir

    @Test
    fun exportEndsWithTheWatermarkedOutput() {
        // Makes sure the temp cache folder exists before the task runs.
        AppCacheFileUtil.getCacheDir("temp")!!.mkdirs()
        // 4096 bytes counting 0 to 255 over and over. This is not a real video, and the test
        // expects the output to be byte-identical to it.
        val input = File(dir, "in.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val mark = File(dir, "mark.png").apply {
            outputStream().use { Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Deleted first, so a file left by an earlier run can't pass the byte comparison.
        val output = File(dir, "out.mp4").apply { delete() }
        val result = Result()
        val task = AddWaterMarkTask().apply { callback = result }
        task.prepareWatermark(input.absolutePath, mark, output.absolutePath)
        TestBackend.waitFor("the export to end") { result.done || result.error != null }
        assertEquals(null, result.error)
        assertArrayEquals(input.readBytes(), output.readBytes())
        // The 100-pixel-wide mark scaled by 0.4 gives 40.
        assertEquals(40, BitmapFactory.decodeFile(task.watermarkPath).width)
        task.release()
    }

    @Test
    fun missingWatermarkFailsWithError0() {
        val result = Result()
        AddWaterMarkTask().apply { callback = result }.prepareWatermark(File(dir, "in.mp4").absolutePath, File(dir, "none.png"), File(dir, "x.mp4").absolutePath)
        TestBackend.waitFor("the error") { result.error != null }
        assertEquals(0, result.error)
    }
}
