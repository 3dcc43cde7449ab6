package app.support.util

import b.f.i_2

object LazyHolderU {
    init {
        // Runs once, on first access to LazyHolderU; the result is discarded.
        i_2<Any, Any>()
    }
}
