/*
 * Feedback contract with two calls: setup from an app id, and a launch that takes an Activity.
 */
package com.ai.nuwa.feedback.api

import android.app.Activity

interface FeedbackService{
    fun init(appId:String);
    fun toFeedback(activity:Activity);
}
