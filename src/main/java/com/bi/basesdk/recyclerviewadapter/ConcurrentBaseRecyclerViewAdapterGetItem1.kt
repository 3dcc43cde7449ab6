/*
 * Zero-argument function that returns the element of adapter.items at the captured position.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterGetItem1(private val adapter: app.list.ItemListAdapterBase<*, Any?>, private val position: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // No bounds check is made here; IsPositionValid1 tests the range 0 until size.
        return adapter.items[position]
    }
}
