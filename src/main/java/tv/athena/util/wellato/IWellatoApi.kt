/*
 * Declares reporting calls only, with no behaviour here: the reportTimesEvent overloads add a
 * label and then a property map, the second reportMatrixCount adds eventInfoKey, and
 * reportReturnCode and reportStatisticContent take timing or three typed field maps.
 */
package tv.athena.util.wellato

/**
 * The statistics calls that utility code may make without knowing the statistics service.
 */
interface IWellatoApi {
    fun reportTimesEvent(sCode: Long, eventId: String)

    fun reportTimesEvent(sCode: Long, eventId: String, label: String)

    fun reportTimesEvent(sCode: Long, eventId: String, label: String, properties: Map<String, Any?>)

    fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long)

    fun reportMatrixCount(sCode: Int, uri: String, countName: String, count: Long, eventInfoKey: Int)

    fun reportReturnCode(sCode: Int, uri: String, timeConsumption: Long, retCode: String)

    fun reportStatisticContent(act: String, intFields: Map<String, Int>, longFields: Map<String, Long>, stringFields: Map<String, String>)
}
