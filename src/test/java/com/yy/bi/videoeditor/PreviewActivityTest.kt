/*
 * Opens the two full-screen preview activities on files in the template asset folder, read in
 * place. The video test runs the main looper's pending work, then checks the duration in
 * milliseconds and that the video is playing. It then moves the looper's clock past the end and
 * expects playback to have stopped. The image test waits until the ImageView has a drawable.
 */
package com.yy.bi.videoeditor

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import java.io.File
import java.time.Duration

/** The full-screen previews open a local video / image given by intent. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val template = File("stubs/backend-data/template")

    @Test
    fun videoPreviewPlaysTheFileOnceToItsEnd() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity::class.java)
            .putExtra("video_url", File(template, "bg.mp4").absolutePath)
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        val preview = activity.supportFragmentManager.findFragmentByTag("video_preview_fragment") as VideoPreviewFragment
        // Runs the main looper's pending tasks before duration and isPlaying are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2000, preview.duration)
        assertTrue(preview.isPlaying)
        // No loop: the end of the clip stops playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(preview.isPlaying)
    }

    @Test
    fun imagePreviewShowsTheFile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putExtra("image_url", File(template, "cover.png").absolutePath)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.preview_image)
        // The drawable can arrive after setup, so it is polled rather than checked once.
        TestBackend.waitFor("the image") { image.drawable != null }
    }
}
