/*
 * Zero-argument function that appends one captured item to adapter.items when invoked.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterAddItem1(private val adapter: app.list.ItemListAdapterBase<*, Any?>, private val item: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the Boolean result of add.
     */
    override fun invoke(): Boolean = adapter.items.add(item)
}
