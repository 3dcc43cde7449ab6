/*
 * Cuts a URL at its first '?'; a string starting with '?' is returned unchanged.
 */
package app.http

object UrlUtils {
    fun stripQuery(url: String): String {
        val qIndex = url.indexOf('?')
        return if (qIndex > 0) url.substring(0, qIndex) else url
    }

}
