/*
 * Sends one feedback report through IFeedbackService and reports the outcome to a single stored
 * callback. enqueue builds FeedbackData from the request plus the app id, user id,
 * AboutApp.getHdid guid and channel, attaches statusListener and returns at once. Completion and
 * failure both reach the callback through onSuccess, with code 0 or a negative code, and cancel
 * does nothing.
 */
package app.feedback

import app.axis.AxisServices
import app.user.UserHelper
import com.ai.nuwa.common.util.AboutApp
import com.ai.nuwa.feedback.api.FeedbackService
import com.dralavo.arch.observable.AsyncCall
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import tv.athena.wellato.api.IWellatoService

class FeedbackCall(private val params: FeedbackRequest) : AsyncCall<FeedbackResult> {
    private var callback: AsyncCall.Callback<FeedbackResult>? = null

    override fun enqueue(callback: AsyncCall.Callback<FeedbackResult>) {
        this.callback = callback
        // The app id is empty when no service is found or when the registered FeedbackService is
        // not a FeedbackServiceImpl.
        val appId = (AxisServices.getService(FeedbackService::class.java) as? FeedbackServiceImpl)?.getAppId() ?: ""
        val guid = AboutApp.getHdid()
        val builder = FeedbackData.Builder(
            appId,
            UserHelper.uid,
            "${params.content}:${params.feedbackType}"
        )
        builder.setImagePathlist(params.screenshotPaths)
        builder.setGuid(guid)
        builder.setContactInfo(params.contacts)
        builder.setMarketChannel(AboutApp.getChannel())
        builder.setContentType(params.feedbackType)
        builder.setFeedbackStatusListener(statusListener)
        val data = builder.create()
        AxisServices.getService(IFeedbackService::class.java)?.sendNewLogUploadFeedback(data)
    }

    override fun cancel() {
    }

    private val statusListener = object : FeedbackData.FeedbackStatusListener {

        override fun onComplete() {
            callback?.onSuccess(FeedbackResult(0, "success"))
        }

        override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
            // -1 means log collection failed and -2 means the upload failed.
            callback?.onSuccess(when (failReason) {
                FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail -> {
                    FeedbackResult(-1, "收集log文件失败")
                }
                FeedbackData.FeedbackStatusListener.FailReason.UploadFail -> {
                    FeedbackResult(-2, "上传失败")
                }
            })

        }

        override fun onProgressChange(progress: Int) {
        }

    }
}
