/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.http.monitor

class ListenerHolder {

    companion object
}
