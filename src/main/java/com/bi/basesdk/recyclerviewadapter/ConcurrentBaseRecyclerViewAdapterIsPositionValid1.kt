/*
 * Zero-argument function that tests whether the captured position indexes into adapter.items.
 */
package com.bi.basesdk.recyclerviewadapter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ConcurrentBaseRecyclerViewAdapterIsPositionValid1(private val adapter: app.list.ItemListAdapterBase<*, Any?>, private val position: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Boolean {
        // With size 3, positions 0 to 2 give true, while 3 and -1 give false.
        return position >= 0 && position < adapter.items.size
    }
}
