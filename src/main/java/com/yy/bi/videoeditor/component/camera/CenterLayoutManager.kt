/*
 * Lays out a RecyclerView linearly. On smoothScrollToPosition it scrolls until the target item's
 * center meets the list's center. Horizontal scrolling can be turned off with setScrollEnabled.
 */
package com.yy.bi.videoeditor.component.camera

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView居中对齐
 */
class CenterLayoutManager : LinearLayoutManager {

    // 是否允许横向滚动
    private var scrollEnabled: Boolean = true

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     *
     * @param scrollEnabled 是否允许横向滚动
     */
    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

    override fun canScrollHorizontally(): Boolean{
        // Only the horizontal axis is gated, and vertical scrolling is unaffected.
        return super.canScrollHorizontally() && scrollEnabled
    }


    internal class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Ignores snapPreference and returns the center-to-center offset. For example, with
            // box 0..1000 (center 500) and view 100..300 (center 200), the result is 300, which
            // moves the view's center onto 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel: at 480 dpi this is 100/480 ≈ 0.21 ms. With no metrics it
            // falls back to 100/25 = 4 ms.
            return 100f / (displayMetrics?.densityDpi ?: 25)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The !! requires a non-null RecyclerView. Each call creates a new scroller aimed at the
        // position.
        val smoothScroller = CenterSmoothScroller(recyclerView!!.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
