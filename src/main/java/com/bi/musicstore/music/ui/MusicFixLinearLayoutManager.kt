/*
 * Extends LinearLayoutManager so that exceptions thrown during layout or horizontal scrolling are
 * caught and their stack traces printed, not propagated to the RecyclerView.
 */
package com.bi.musicstore.music.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 解决 IndexOutOfBoundsException
 */
class MusicFixLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )


    /**
     * Catches any Throwable, not only IndexOutOfBoundsException, so a failing layout pass returns
     * normally.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only Exception is caught here. Returning 0 reports that no distance was scrolled for that
     * call.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }
}
