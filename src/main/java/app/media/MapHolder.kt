/*
 * A singleton that holds a private, insertion-ordered map from strings to strings.
 */
package app.media

object MapHolder {
    private var map: MutableMap<String, String> = LinkedHashMap()
}
