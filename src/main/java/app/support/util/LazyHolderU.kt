/*
 * Declares a singleton whose first access runs an init block that creates an ArrayMap.
 */
package app.support.util

import androidx.collection.ArrayMap

object LazyHolderU {
    init {
        ArrayMap<Any, Any>()
    }
}
