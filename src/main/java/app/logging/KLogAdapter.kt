package app.logging

import android.util.Log
import com.yy.sdk.crashreport.ILog
import tv.athena.klog.api.KLog

/**
 * Forwards crash-report log calls to KLog. A null tag becomes "TAG" and a null message becomes
 * "msg=null", so KLog never receives null for either.
 */
class KLogAdapter : ILog {
    override fun d(s: String?, s1: String?) {
        KLog.d(s ?: "TAG", s1 ?: "msg=null")
    }

    override fun e(s: String?, s1: String?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null")
    }

    override fun i(s: String?, s1: String?) {
        KLog.i(s ?: "TAG", s1 ?: "msg=null")
    }

    override fun v(s: String?, s1: String?) {
        KLog.v(s ?: "TAG", s1 ?: "msg=null")
    }

    override fun w(s: String?, s1: String?) {
        KLog.w(s ?: "TAG", s1 ?: "msg=null")
    }

    override fun d(s: String?, s1: String?, throwable: Throwable?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null", throwable)
    }

    override fun e(s: String?, s1: String?, throwable: Throwable?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null", throwable)
    }

    override fun i(s: String?, s1: String?, throwable: Throwable?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null", throwable)
    }

    override fun v(s: String?, s1: String?, throwable: Throwable?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null", throwable)
    }

    override fun w(s: String?, s1: String?, throwable: Throwable?) {
        KLog.e(s ?: "TAG", s1 ?: "msg=null", throwable)
    }

    override fun w(s: String?, throwable: Throwable?) {
        // Logs the throwable's stack trace as the message. With a null throwable the message is
        // "msg=null".
        KLog.w(s ?: "TAG", throwable?.let { Log.getStackTraceString(it) } ?: "msg=null")
    }
}
