package tv.athena.core.axis

/**
 * A service that AxisCenter initialises once, right after building it.
 */
interface AxisLifecycle {
    fun init()

    fun unInit()
}
