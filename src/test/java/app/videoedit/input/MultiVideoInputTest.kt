/*
 * Checks InputMultiVideoHandler on an InputMultiVideoComponent built by hand. A picked picture is
 * added to the component's clips, completeHandling runs the handler, and the listener's outcome is
 * polled with waitFor. A second test calls copyVideo with a missing source and reads the error's
 * uiTips.
 */
package app.videoedit.input

import android.media.MediaFormat
import android.net.Uri
import android.widget.FrameLayout
import com.ai.nuwa.common.api.bean.InputBean
import com.ai.nuwa.common.api.bean.InputMultiBean
import com.dralavo.mediaprocessing.bean.UriResource
import com.dralavo.mediaprocessing.bean.VideoEditException
import com.yy.bi.videoeditor.component.InputMultiVideoComponent
import com.yy.bi.videoeditor.component.OnHandleListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import testing.TestBackend
import java.io.File

/** A picture picked for a multi-video slot becomes the template's video of that slot. */
@RunWith(RobolectricTestRunner::class)
class MultiVideoInputTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this wipes and recopies the template before
     * every test.
     */
    private val dir = File(app.cacheDir, "template").also {
        it.deleteRecursively()
        File("stubs/backend-data/template").copyRecursively(it)
    }

    @Test
    fun pickedPictureIsRenderedIntoTheSlotVideo() {
        // A multi_video input as InputUiParser builds it, with one slot: the template's bg.mp4.
        val component = InputMultiVideoComponent(app, FrameLayout(app), 0)
        component.setHandler(InputMultiVideoHandler(app, dir.path))
        component.setInputBean(InputBean().apply { multiPath.add(InputMultiBean("bg.mp4", 720, 1280, false, "", 0, 3)) })
        var outcome: String? = null
        component.setListener(object : OnHandleListener {
            override fun onPreHandle() {}
            override fun onSuccess(c: BaseEditComponent<*>?, h: EditHandler<*>?, isHandled: Boolean) { outcome = "done" }
            override fun onError(c: BaseEditComponent<*>?, e: VideoEditException?) { outcome = "error ${e?.message}" }
            override fun onCancel() {}
            override fun isCanceled() = false
        })
        // The platform's probe here knows the template's video as what it is: 2 s of 720x1280 H.264.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280).apply { setLong(MediaFormat.KEY_DURATION, 2_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(dir, "bg.mp4").path), format, ByteArray(0))
        // The size before rendering lets the test show that bg.mp4 was rewritten with something
        // larger.
        val before = File(dir, "bg.mp4").length()
        val picture = File(dir, "cover.png")
        component.clips.add(UriResource(Uri.fromFile(picture), 10000L))
        // The result is read from the listener, which the next line polls, not from this call.
        component.completeHandling()
        TestBackend.waitFor("the slot video") { outcome != null }

        assertEquals("done", outcome)
        val video = File(dir, "bg.mp4").readBytes()
        assertTrue(video.size > before)
        // The rendered file carries the picture's path as UTF-8 text, which ties the output to the
        // picked picture.
        assertTrue(String(video, Charsets.UTF_8).contains(picture.path))
    }

    @Test
    fun aVideoThatCannotBeCopiedIsReportedAsAnError() {
        var error: String? = null
        val listener = object : OnHandleListener {
            override fun onPreHandle() {}
            override fun onSuccess(c: BaseEditComponent<*>?, h: EditHandler<*>?, isHandled: Boolean) {}
            // Only uiTips is kept; a success leaves error null.
            override fun onError(c: BaseEditComponent<*>?, e: VideoEditException?) { error = e?.uiTips }
            override fun onCancel() {}
            override fun isCanceled() = false
        }
        // gone.mp4 is never created, so the copy's source is missing; bg.mp4 is the target.
        InputMultiVideoHandler(app, dir.path).copyVideo(InputMultiVideoComponent(app, FrameLayout(app), 0), listener, InputBean(),
            File(dir, "gone.mp4").path, File(dir, "bg.mp4"))
        // No waitFor comes first, so onError must have run before copyVideo returned; if it never
        // ran, error!! throws. The text itself serves as the failure message.
        assertTrue(error, error!!.endsWith("(1)"))
    }
}
