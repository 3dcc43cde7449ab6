package com.yy.bi.videoeditor.component.camera

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * 按 flingFactor 缩放横向 fling 速度
 */
class FastFlingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * A value of 1 leaves flings unchanged, and 1.5 turns a horizontal velocity of 2000 into 3000.
     * Vertical velocity is never scaled.
     */
    var flingFactor = 1f

    /**
     * 目标item已在布局中时直接平滑滚动；
     * 否则先跳转到该位置，首次滚动回调中dx为0时再平滑滚动一次。
     */
    fun scrollToPositionAfterLayout(position: Int) {
        if (findViewHolderForLayoutPosition(position) != null) {
            smoothScrollToPosition(position)
        } else {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Removed first, so each listener acts only once. A retry registers a new one.
                    removeOnScrollListener(this)
                    if (dx == 0) {
                        scrollToPositionAfterLayout(position)
                    }
                }
            })
            // The listener is registered before the jump, so it sees the scroll callback that
            // follows the jump's layout.
            scrollToPosition(position)
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // toInt truncates the scaled velocity toward zero.
        return super.fling((velocityX * flingFactor).toInt(), velocityY)
    }

}
