/*
 * Receives media-processing callbacks for a video-to-GIF conversion and posts their results to the
 * main thread through the owning InputCameraHandler. All three lateinit fields must be set before
 * any callback arrives. Both onError and onEnd release and clear handler.converter, and only onEnd
 * moves the component on to the next handler.
 */
package app.videoedit.input

import com.dralavo.mediaprocessing.bean.VideoEditException
import com.bi.utils.HiicatReporter
import com.zalsaza.api.process.IMediaListener
import com.yy.bi.videoeditor.component.OnHandleListener

class VideoToGifListener : IMediaListener {
    lateinit var handler: InputCameraHandler

    lateinit var listener: OnHandleListener

    lateinit var inputComponent: RecordCameraComponent

    override fun onError(errorType: Int, errorMsg: String) {
        handler.mainHandler.post(object : Runnable {
            override fun run() {
                HiicatReporter.reportError(
                    HiicatReporter.Hiicat_ErrorType.IMAGE_TO_VIDEO_ERROR,
                    errorMsg,
                    "",
                    "",
                    ""
                )

                // lastCommand is read before the release below; if converter is already null, the
                // message ends in the text null.
                listener.onError(inputComponent, VideoEditException("视频转gif失败($errorType)," + errorMsg, "failed to convert video to gif:" + handler.converter?.lastCommand))

                handler.converter?.release()
                handler.converter = null
            }
        })
    }

    override fun onProgress(current: Float) {
        // do nothing.
    }

    override fun onEnd() {
        handler.mainHandler.post(object : Runnable {
            override fun run() {
                handler.converter?.release()
                handler.converter = null

                handler.forwardToNext(inputComponent, listener)
            }
        })
    }

    /**
     * Unlike onError and onEnd, this runs on the calling thread and is not posted.
     */
    override fun onExtraInfo(type: Int, errMsg: String) {
        HiicatReporter.logMessage(type, errMsg)
    }
}
