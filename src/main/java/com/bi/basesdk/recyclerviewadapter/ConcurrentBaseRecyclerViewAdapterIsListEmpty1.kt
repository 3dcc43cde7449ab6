/*
 * Zero-argument function that reports whether adapter.items is empty when invoked.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterIsListEmpty1(private val adapter: app.list.ItemListAdapterBase<*, Any?>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Boolean = adapter.items.isEmpty()
}
