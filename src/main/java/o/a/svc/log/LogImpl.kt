/*
 * Forwards base-service log lines to KLog under tag Service, turning null into an empty string.
 */
package o.a.svc.log

import com.yy.platform.baseservice.profile.LogProfile
import tv.athena.klog.api.KLog

class LogImpl : LogProfile.ILog {
    override fun outputLog(msg: String?) {
        KLog.i("Service", msg ?: "")
    }
}
