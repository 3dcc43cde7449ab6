/*
 * Holds one process-wide feedback flush task and registers a broadcast receiver once. initialize
 * registers a FeedbackEventBroadcastreceiver for three actions only on its first call. Each
 * submitFeedback points LogFlushTask.logDir at the MLog log path, replaces the current task with
 * one built from the data, and calls its a().
 */
package app.feedback2

import android.app.Application
import android.content.IntentFilter
import com.yy.mobile.util.log.MLog
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.logflush.FeedbackEventBroadcastreceiver
import tv.athena.feedback.hide.logflush.LogFlushTask
import tv.athena.klog.api.KLog
import java.io.File

object FeedbackManager {
    /**
     * 标识收集日志任务的对象。
     */
    var currentLogFlushTask: LogFlushTask? = null

    fun initialize(application: Application) {
        if (!receiverRegistered) {
            receiverRegistered = true
            registerReceiver(application)
        }
    }

    fun registerReceiver(application: Application) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(FeedbackEventBroadcastreceiver.h.f())
        intentFilter.addAction(FeedbackEventBroadcastreceiver.h.e())
        intentFilter.addAction(FeedbackEventBroadcastreceiver.h.d())
        val receiverCmdDispatch = FeedbackEventBroadcastreceiver()
        application.registerReceiver(receiverCmdDispatch, intentFilter)
    }


    var receiverRegistered = false
        private set

    fun submitFeedback(data: FeedbackData) {
        // The previous task is only logged and its reference dropped; nothing here stops it.
        currentLogFlushTask?.apply {
            KLog.d(f(), "currentLogFlushTask id ${this.c()} is abandoned")
        }
        // Set on every submit, before the new task is constructed.
        LogFlushTask.logDir = File(MLog.getLogPath())
        currentLogFlushTask = LogFlushTask(data)
        currentLogFlushTask?.apply {
            a()
        }
    }

}
