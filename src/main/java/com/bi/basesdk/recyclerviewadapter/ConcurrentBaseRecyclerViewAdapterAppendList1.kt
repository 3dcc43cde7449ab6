/*
 * Zero-argument function that appends every element of the captured list to adapter.items when
 * invoked.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterAppendList1(private val adapter: app.list.ItemListAdapterBase<*, Any?>, private val list: List<Any?>) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the Boolean result of addAll.
     */
    override fun invoke(): Boolean = adapter.items.addAll(list)
}
