/*
 * Static hooks that forward perf start and end events to perfApi when one is set. While it is
 * null, both calls do nothing.
 */
package app.perf

import tv.athena.util.perf.IPerfApi

object PerfTracker {

    @JvmField
    var perfApi : IPerfApi? = null

    @JvmStatic
    fun startPerf(perfId: Int, uri: String, reqContext: String) {
        perfApi?.run {
            yypStart(perfId, uri, reqContext)
        }
    }

    @JvmStatic
    fun endPerf(perfId: Int, reqContext: String, respCode: String) {
        perfApi?.run {
            yypEnd(perfId, reqContext, respCode)
        }
    }

}
