/*
 * Zero-argument function that returns the current size of adapter.items as an Int.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterGetListSize1(private val adapter: app.list.ItemListAdapterBase<*, Any?>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Int = adapter.items.size
}
