package tv.athena.util.permissions.request

/**
 * Lets a rationale go on with the permission request or drop it.
 */
interface IRequestExecutor {
    fun execute()

    fun cancel()
}
