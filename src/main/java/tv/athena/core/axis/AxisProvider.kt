package tv.athena.core.axis

/**
 * Builds the implementation of one service interface; AxisCenter finds it as `<interface>$$AxisBinder`.
 */
interface AxisProvider<T> {
    fun buildAxisPoint(clazz: Class<T>): T
}
