/*
 * Zero-argument function that replaces the contents of adapter.items with the captured list.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterSetList1(private val adapter: app.list.ItemListAdapterBase<*, Any?>, private val list: List<Any?>) : Lambda<Void?>(0), Function0<Void?> {
    override fun invoke(): Void? {
        // Clearing must come before addAll, because the reverse order would erase the new
        // elements. For example, [a, b] with list [c] becomes [c].
        adapter.items.clear()

        adapter.items.addAll(list)
        // Void has no instance, so null is the only value that can be returned.
        return null
    }
}
