/*
 * Contract that receives HTTP metrics through a ListenerHolder and returns a per-Call Long for
 * disabling metrics.
 */
package com.bi.basesdk.http.event

import app.http.monitor.ListenerHolder
import okhttp3.Call

interface HttpMetricsListener {
    /**
     * 上报接口
     */
    fun report(holder: ListenerHolder)

    /**
     * 是否对某个call禁用数据上报
     *
     * @param call call
     */
    fun disableMetrics(call: Call): Long
}
