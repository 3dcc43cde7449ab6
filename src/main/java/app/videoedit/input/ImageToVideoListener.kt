/*
 * Relays a media job's outcome onto task's main-thread handler. On end it releases and clears the
 * pipeline, then calls forwardToNext with the component and listener. On error it reports,
 * notifies listener.onError, then releases. task, listener and inputComponent are lateinit and
 * must be set before any callback runs.
 */
package app.videoedit.input

import com.dralavo.mediaprocessing.bean.VideoEditException
import com.bi.utils.HiicatReporter
import com.zalsaza.api.process.IMediaListener
import com.yy.bi.videoeditor.component.OnHandleListener

class ImageToVideoListener: IMediaListener {

    lateinit var task: CameraInputHandler
    lateinit var listener: OnHandleListener
    lateinit var  inputComponent : MultiCameraInput

    override fun onEnd() {
        task.mainHandler.post {
            task.pipeline?.release()
            task.pipeline = null

            task.forwardToNext(inputComponent, listener)
        }
    }

    override fun onProgress(progress: Float) {

    }

    override fun onExtraInfo(what: Int, errMsg: String) {
        HiicatReporter.logMessage(what, errMsg)
    }

    override fun onError(error: Int, errMsg: String) {
        task.mainHandler.post {

            HiicatReporter.reportError(HiicatReporter.Hiicat_ErrorType.IMAGE_TO_VIDEO_ERROR, errMsg, "", "", "")

            listener.onError(inputComponent,
                VideoEditException("视频转gif失败($error),$errMsg", "failed to convert image to video:${task.pipeline?.lastCommand}"))

            // Released only after the exception is built, because its message reads the pipeline's
            // lastCommand.
            task.pipeline?.release()
            task.pipeline = null
        }
    }
}
