/*
 * Implements IFeedbackService by delegating to FeedbackManager, which registers its receiver once
 * on init and starts a fresh flush task for each submission.
 */
package app.feedback2

import android.app.Application
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import tv.athena.klog.api.KLog

class FeedbackServiceImpl : IFeedbackService {
    override fun init(application: Application) {
        FeedbackManager.initialize(application)
    }


    override fun sendNewLogUploadFeedback(feedbackData: FeedbackData) {
        KLog.i("FeedbackService","version: 1.2.28")
        FeedbackManager.submitFeedback(feedbackData)
    }

}
