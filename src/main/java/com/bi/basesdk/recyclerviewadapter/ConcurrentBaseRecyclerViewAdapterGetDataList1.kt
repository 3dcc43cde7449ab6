/*
 * Zero-argument function that returns whatever adapter.items yields at the moment it is invoked.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterGetDataList1(private val adapter: app.list.ItemListAdapterBase<*, Any?>) : Lambda<List<Any?>>(0), Function0<List<Any?>> {
    override fun invoke(): List<Any?> = adapter.items
}
