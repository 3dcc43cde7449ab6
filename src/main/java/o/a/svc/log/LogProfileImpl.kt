/*
 * Gives base-service logging an empty log path, logcat off, and a new LogImpl on each getLog.
 */
package o.a.svc.log

import com.yy.platform.baseservice.profile.LogProfile

class LogProfileImpl : LogProfile {
    override fun logPath(): String {
        return ""
    }

    override fun isLogCat(): Boolean {
        return false
    }

    override fun getLog(): LogProfile.ILog {
        return LogImpl()
    }
}
