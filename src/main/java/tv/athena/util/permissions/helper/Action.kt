package tv.athena.util.permissions.helper

/**
 * A permission request's outcome callback.
 */
interface Action<T> {
    fun onAction(data: T)
}
