package app.support.util

import tv.athena.util.wellato.IWellatoApi

/**
 * Metrics from code that has no statistics service at hand; they reach the service once it has
 * set itself here, and are dropped before that.
 */
object StatsReporter {

    @JvmStatic
    val instance: StatsReporter
        get() = this

    @Volatile
    private var wellatoApi: IWellatoApi? = null

    fun setWellatoApi(api: IWellatoApi) {
        wellatoApi = api
    }

    @JvmStatic
    fun reportCount(sCode: Int, uri: String, countName: String, count: Long) {
        wellatoApi?.reportMatrixCount(sCode, uri, countName, count)
    }

    @JvmStatic
    fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String) {
        wellatoApi?.reportReturnCode(sCode, uri, timeConsumption, retCode)
    }

    @JvmStatic
    fun reportStatisticContent(act: String, intFields: Map<String, Int>, longFields: Map<String, Long>, stringFields: Map<String, String>) {
        wellatoApi?.reportStatisticContent(act, intFields, longFields, stringFields)
    }

    /** A count (report with a count name), or a return code (report with a time and a code). */
    @JvmStatic
    fun report(sCode: Int, uri: String, countName: String, count: Long) = reportCount(sCode, uri, countName, count)

    @JvmStatic
    fun report(sCode: Int, uri: String, countName: String, count: Long, eventInfoKey: Int) {
        wellatoApi?.reportMatrixCount(sCode, uri, countName, count, eventInfoKey)
    }

    @JvmStatic
    fun report(sCode: Int, uri: String, timeConsumption: Long, retCode: String) = reportReturnCode(sCode, uri, timeConsumption, retCode)

    @JvmStatic
    fun report(act: String, intFields: Map<String, Int>, longFields: Map<String, Long>, stringFields: Map<String, String>) =
        reportStatisticContent(act, intFields, longFields, stringFields)

    @JvmStatic
    fun reportError(sCode: Int, uri: String, timeConsumption: Long, retCode: String) = reportReturnCode(sCode, uri, timeConsumption, retCode)

    @JvmStatic
    fun reportFail(sCode: Int, uri: String, timeConsumption: Long, retCode: String) = reportReturnCode(sCode, uri, timeConsumption, retCode)
}
