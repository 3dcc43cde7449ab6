/*
 * Each buildAxisPoint call returns a new FeedbackServiceImpl as the FeedbackService and ignores
 * the clazz argument.
 */
package com.ai.nuwa.feedback.api

import app.feedback.FeedbackServiceImpl
import tv.athena.core.axis.AxisProvider

class `FeedbackService$$AxisBinder` :AxisProvider<FeedbackService>{
    override fun buildAxisPoint(clazz: Class<FeedbackService>): FeedbackService {
        return FeedbackServiceImpl();
    }
}
