/*
 * Copies the selected video to resource paths for one editing step and reports any copy failure
 * through the listener. process goes through multiCameraInfo, deletes each target and calls
 * copyVideo. copyVideo sets the shared copyFailed flag, and process checks it right after each
 * copy so it stops at the first failure. converter and mainHandler are internal so
 * VideoToGifListener can release the converter and post its callbacks to the main thread.
 */
package app.videoedit.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.transcode.FFmpegHelper
import c.k.b.util.FileUtil2
import com.ai.nuwa.common.api.bean.InputBean
import com.dralavo.mediaprocessing.bean.VideoEditException
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.bean.VideoEditOptions
import com.yy.bi.videoeditor.component.OnHandleListener
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Copies the selected video to every path listed in multiCameraInfo, resolved under
 * inputResourcePath. With an empty multiCameraInfo, the component goes straight to the next handler.
 */
class InputCameraHandler(private val context: Context, private val inputResourcePath: String) : EditHandler<RecordCameraComponent>() {

    internal var converter: FFmpegHelper? = null

    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Instance state written by copyVideo and read by process right after each call; every copy
     * resets it at its start.
     */
    private var copyFailed = false

    override fun process(inputComponent: RecordCameraComponent, listener: OnHandleListener) {
        val input = inputComponent.inputBean
        val videoPath = inputComponent.selectedPath
        // A null path skips all copying and hands the component on, as if every copy had
        // succeeded.
        if (videoPath == null) {
            forwardToNext(inputComponent, listener)
            return
        }
        // Every entry gets the same source file; forwardToNext is called once after all copies
        // succeed.
        for (item in input.multiCameraInfo) {
            val targetFile = File(VideoEditOptions.getResAbsolutePath(inputResourcePath, item.outputPath))
            Log.d(TAG, "target: ${targetFile.absolutePath} | videoPath: $videoPath")
            FileUtil2.deleteFile(targetFile)
            copyVideo(inputComponent, listener, input, videoPath, targetFile)
            // onError has already fired inside copyVideo, so returning here keeps forwardToNext
            // from also running for a failed component.
            if (copyFailed) return
        }
        forwardToNext(inputComponent, listener)
    }

    private fun copyVideo(component: RecordCameraComponent, listener: OnHandleListener, input: InputBean, inputPath: String, targetFile: File) {
        // Starts as true so every catch path leaves it set; only a completed copyFile clears it.
        copyFailed = true
        try {
            app.transcode.FileUtils2.copyFile(File(inputPath), targetFile)
            copyFailed = false
        } catch (ex1: FileNotFoundException) {
            // 找不到文件
            listener.onError(component, VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(1)", ex1))
        } catch (ex2: IOException) {
            // FileNotFoundException is a subclass of IOException, so it has to be caught first for
            // the (1) suffix to be reachable; the suffixes tell which handler caught the error.
            listener.onError(component, VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(2)", ex2))
        } catch (ex3: Exception) {
            listener.onError(component, VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(3)", ex3))
        }
    }

    companion object {

        const val TAG = "InputCameraHandler"
    }
}
