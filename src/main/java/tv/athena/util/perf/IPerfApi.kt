/*
 * Start and end hooks for yyp and HTTP events; httpStart returns an Int and httpEnd takes one.
 */
package tv.athena.util.perf

interface IPerfApi {
    fun yypStart(id: Int, name: String, `value`: String)
    fun yypEnd(id: Int, name: String, `value`: String)
    fun httpStart(id: Int, url: String): Int
    fun httpEnd(iHashCode: Int, responseCode: Int, responseServer: String)
}
