package app.udb.log

import android.util.Log
import com.yy.platform.loginlite.ILog
import tv.athena.klog.api.KLog

/**
 * 将udb的日志输出到KLog中
 */
class UdbLogger : ILog{
    /**
     * Each message goes to logcat and to KLog with nulls replaced by fixed placeholders.
     */
    override fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "UdbLog msg empty.")
        KLog.i(tag ?: "UdbLog", msg ?: "UdbLog msg empty.")
    }
}
