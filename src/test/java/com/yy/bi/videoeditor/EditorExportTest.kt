/*
 * Exercises the editor's string input and its video export on a copy of the template assets in the
 * app's cache dir. JUnit makes a new instance for each test, and each instance deletes and
 * recopies that folder, so every test starts from the unchanged template. The text test feeds a
 * typed value through InputStringComponent and its handler chain and waits for the success
 * callback. It then exports the background video through a preview session carrying the template's
 * effect, and the output must be an MP4 file that contains the text. The other test exports a
 * source file that does not exist and expects an error and no output file.
 */
package com.yy.bi.videoeditor

import android.content.Intent
import android.widget.FrameLayout
import app.videoedit.input.EditHandler
import app.videoedit.input.BaseEditComponent
import app.videoedit.input.InputStringComponent
import app.videoedit.input.InputStringHandler
import app.videoedit.input.InputTtsHandler
import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.mediaprocessing.bean.VideoEditException
import com.google.gson.Gson
import com.yy.bi.videoeditor.bean.VideoEditBean
import com.yy.bi.videoeditor.bean.VideoExportBean
import com.yy.bi.videoeditor.component.OnHandleListener
import com.yy.bi.videoeditor.export.ExportVideoHandler
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend
import video.export.ExportObserver
import java.io.File

/** The editor's text input writes into a template, and the template's export carries it. */
@RunWith(RobolectricTestRunner::class)
class EditorExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.cacheDir, "template").also {
        it.deleteRecursively()
        File("stubs/backend-data/template").copyRecursively(it)
    }

    /**
     * Holds the export's outcome: emitValue sets value, onFailure sets error, and export polls
     * until either one is set.
     */
    private class Result : ExportObserver<String>() {
        var value: String? = null
        var error: Throwable? = null
        override fun onSubscribe(d: Disposable) {}
        override fun emitValue(t: String) { value = t }
        override fun onFailure(t: Throwable) { error = t }
    }

    /** Plays the template in the preview, puts its effect on the player's session and exports it. */
    private fun export(src: File, out: File): Result {
        // The activity is needed only for its preview fragment, whose filter wrapper serves as the
        // export session; it always plays bg.mp4, even when src names another file.
        val intent = Intent(app, VideoPreviewActivity::class.java).putExtra("video_url", File(dir, "bg.mp4").path)
        val activity = Robolectric.buildActivity(VideoPreviewActivity::class.java, intent).setup().get()
        val preview = activity.supportFragmentManager.findFragmentByTag("video_preview_fragment") as VideoPreviewFragment
        val session = preview.videoFilterWrapper
        // The id returned by addFilter goes straight into applyFilter together with the effect
        // file's path.
        session.applyFilter(session.addFilter(20, "-1"), mapOf<Int, Any>(1 to File(dir, "effect/effect0.ofeffect").path))
        val bean = VideoExportBean().apply {
            videoEditBean = VideoEditBean().apply { srcVideoPath = src.path }
            dstPath = out.path
        }
        val result = Result()
        ExportVideoHandler(app).exportVideo(session, bean, result, null)
        TestBackend.waitFor("the export") { result.value != null || result.error != null }
        return result
    }

    @Test
    fun typedTitleReachesTheExportedVideo() {
        // A text input into the template's effect (as the materials give it), built as InputUiParser builds a "string" input.
        val bean = Gson().fromJson("""{"type": "string", "path": "effect/effect0.ofeffect", "keys": [{"key": "text"}]}""", InputBean::class.java)
        val component = InputStringComponent(app, FrameLayout(app), 0)
        // The string handler gets a TTS handler as its next link, and both work on the copied
        // template dir.
        component.setHandler(InputStringHandler(app, dir.path).apply { setNext(InputTtsHandler(app, dir.path)) })
        var handled = false
        component.setListener(object : OnHandleListener {
            override fun onPreHandle() {}
            override fun onSuccess(c: BaseEditComponent<*>?, h: EditHandler<*>?, isHandled: Boolean) { handled = true }
            // An error from the chain throws an AssertionError instead of only leaving handled
            // false.
            override fun onError(c: BaseEditComponent<*>?, e: VideoEditException?) { throw AssertionError(e) }
            override fun onCancel() {}
            override fun isCanceled() = false
        })
        component.setInputBean(bean)
        component.applyValue("Hello Nuwa")
        TestBackend.waitFor("the text input") { handled }

        // Deleted first so a file left from an earlier run cannot pass the checks.
        val out = File(app.cacheDir, "export.mp4").apply { delete() }
        val result = export(File(dir, "bg.mp4"), out)
        assertEquals(out.path, result.value)
        val bytes = out.readBytes()
        // In an MP4 file, bytes 4 to 7 hold the ftyp box type; the next check scans the whole
        // file, decoded as UTF-8, for the typed title.
        assertEquals("ftyp", String(bytes, 4, 4))
        assertTrue(String(bytes, Charsets.UTF_8).contains("Hello Nuwa"))
    }

    @Test
    fun missingSourceVideoFailsTheExport() {
        val out = File(app.cacheDir, "export-missing.mp4").apply { delete() }
        val result = export(File(dir, "gone.mp4"), out)
        // The export's exact message is compared, so rewording it breaks this test.
        assertEquals("bg video is no find", result.error?.message)
        assertTrue(!out.exists())
    }
}
