/*
 * Adapts WellatoServiceImpl to the IWellatoApi interface that StatsReporter receives during init.
 * Most methods pass their arguments through unchanged. reportStatisticContent first gathers three
 * typed maps into a single StatisContent.
 */
package app.wellato.adapter

import app.wellato.WellatoServiceImpl
import com.yy.hiidostatis.api.StatisContent
import tv.athena.util.wellato.IWellatoApi

/**
 * Every call goes to WellatoServiceImpl, which catches and logs SDK exceptions, so these methods do
 * not throw them.
 */
class WellatoApiAdapter (private val wellatoImpl: WellatoServiceImpl) : IWellatoApi {
    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long, eventInfoKey: Int) {
        wellatoImpl.reportMatrixCount(sCode, uri, countName, count, eventInfoKey)
    }

    override fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String) {
        wellatoImpl.reportReturnCode(sCode, uri, timeConsumption, retCode)
    }

    /**
     * Fields are put in a fixed order: int fields, then long fields, then string fields. Empty
     * maps add nothing, and a call with all three empty still forwards an empty StatisContent.
     */
    override fun reportStatisticContent(act: String, intFields: Map<String, Int>, longFields: Map<String, Long>, stringFields: Map<String, String>) {
        val statisContent = StatisContent()
        for ((key, value) in intFields) {
            statisContent.put(key, value)
        }
        for ((key, value) in longFields) {
            statisContent.put(key, value)
        }
        for ((key, value) in stringFields) {
            statisContent.put(key, value)
        }

        wellatoImpl.reportStatisticContent(act, statisContent)
    }

    override fun reportTimesEvent(sCode: Long, eventId: String) {
        wellatoImpl.reportTimesEvent(sCode, eventId)
    }

    override fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long) {
        wellatoImpl.reportMatrixCount(sCode, uri, countName, count)
    }

    override fun reportTimesEvent(sCode: Long, eventId: String, label: String) {
        wellatoImpl.reportTimesEvent(sCode, eventId, label)
    }

    /**
     * The map is passed through unchanged; WellatoServiceImpl drops entries with empty keys, null
     * values, or values that are neither strings nor numbers.
     */
    override fun reportTimesEvent(sCode: Long, eventId: String, label: String, properties: Map<String, Any?>) {
        wellatoImpl.reportTimesEvent(sCode, eventId, label, properties)
    }

}
