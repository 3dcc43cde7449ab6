/*
 * Names the fields of update statistics and sends a filled StatisContent to the statistics service
 * under the act "appupdate". Callers put values under these keys, as DownloadNotifier does, and
 * then call report.
 */
package app.update.stat

import android.content.Context
import app.axis.AxisServices
import com.yy.hiidostatis.api.StatisContent
import tv.athena.wellato.api.IWellatoService

/**
 * The field names of the update statistics, and their report through the statistics service.
 */
object StatisKeys {
    val instance: StatisKeys get() = this

    private var context: Context? = null

    fun init(context: Context) {
        // The application context is kept when there is one, otherwise the context given.
        this.context = context.applicationContext ?: context
    }

    fun report(content: StatisContent) {
        // When no statistics service is found, the report is dropped without error.
        AxisServices.getService(IWellatoService::class.java)?.reportStatisticContent("appupdate", content)
    }

    fun actionKey() = "action"
    fun uidKey() = "uid"
    fun targetVersionKey() = "targetver"
    fun sourceVersionKey() = "sourcever"
    fun updateTypeKey() = "updatetype"
    fun upgradeTypeKey() = "upgradetype"
    fun successKey() = "success"
    fun channelKey() = "channel"
    fun durationKey() = "duration"
    fun ruleIdKey() = "ruleid"
    fun verKey() = "ver"
    fun hdidKey() = "hdid"
    fun errorKey() = "error"
    fun ipsKey() = "ips"
    fun sourceKey() = "source"
    fun netTypeKey() = "nettype"
    fun urlKey() = "url"
    fun pathKey() = "path"
    fun useTimeKey() = "usetime"
    fun codeKey() = "code"
    fun contentLengthKey() = "contentlength"
}
