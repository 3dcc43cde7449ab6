/*
 * Thin entry point that forwards lookups to AxisCenter.
 */
package app.axis

class AxisServices private constructor() {

    companion object{
        fun <T>getService(serviceInterface : Class<T>) : T?{
            return AxisCenter.getService(serviceInterface)
        }
    }

}
