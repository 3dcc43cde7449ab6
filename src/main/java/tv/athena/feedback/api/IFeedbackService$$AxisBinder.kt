package tv.athena.feedback.api

import app.feedback2.FeedbackServiceImpl
import tv.athena.core.axis.AxisProvider

/**
 * Binds the feedback SDK's service to its implementation in app/feedback2, so that
 * AxisServices.getService(IFeedbackService::class.java) finds it.
 */
class `IFeedbackService$$AxisBinder` : AxisProvider<IFeedbackService> {
    override fun buildAxisPoint(clazz: Class<IFeedbackService>): IFeedbackService {
        return FeedbackServiceImpl()
    }
}
