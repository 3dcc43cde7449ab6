/*
 * Zero-argument function that empties adapter.items when invoked and returns Unit.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterClearList1(private val adapter: app.list.ItemListAdapterBase<*, Any?>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke() {
        adapter.items.clear()
    }
}
