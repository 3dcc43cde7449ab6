/*
 * Adapts the ILog interface to KLog, replacing a null tag with "TAG" and a null message with
 * "msg=null". The two-argument methods keep their matching KLog level, while every three-argument
 * overload, whatever its name, forwards to KLog.e with the throwable.
 */
package app.logging

import android.util.Log
import com.yy.sdk.crashreport.ILog
import tv.athena.klog.api.KLog

class KLogAdapter : ILog {
    override fun d(tag: String?, msg: String?) {
        KLog.d(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun e(tag: String?, msg: String?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun i(tag: String?, msg: String?) {
        KLog.i(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun v(tag: String?, msg: String?) {
        KLog.v(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun w(tag: String?, msg: String?) {
        KLog.w(tag ?: "TAG", msg ?: "msg=null")
    }

    override fun d(tag: String?, msg: String?, throwable: Throwable?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null", throwable)
    }

    override fun e(tag: String?, msg: String?, throwable: Throwable?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null", throwable)
    }

    override fun i(tag: String?, msg: String?, throwable: Throwable?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null", throwable)
    }

    override fun v(tag: String?, msg: String?, throwable: Throwable?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null", throwable)
    }

    override fun w(tag: String?, msg: String?, throwable: Throwable?) {
        KLog.e(tag ?: "TAG", msg ?: "msg=null", throwable)
    }

    /**
     * The throwable is turned into stack trace text and logged as a warning; a null throwable logs
     * the default message instead.
     */
    override fun w(tag: String?, throwable: Throwable?) {
        KLog.w(tag ?: "TAG", throwable?.let { Log.getStackTraceString(it) } ?: "msg=null")
    }
}
