/*
 * Stores the app id given to init, which FeedbackCall reads, and opens FeedbackActivity when
 * toFeedback is called.
 */
package app.feedback

import android.app.Activity
import com.ai.nuwa.feedback.FeedbackActivity
import com.ai.nuwa.feedback.api.FeedbackService

class FeedbackServiceImpl: FeedbackService {
    private var appId: String? = null

    /**
     * Returns an empty string until init has been called.
     */
    fun getAppId(): String = appId ?: ""

    override fun init(appId: String) {
        this.appId = appId
    }

    override fun toFeedback(activity: Activity) {
        FeedbackActivity.start(activity)
    }
}
