package com.yy.bi.videoeditor.component.camera

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import c.k.b.util.DisplayUtil

/**
 * Spaces the effect items of the horizontal camera effect list 4dp apart on each side.
 */
class MaterialItemDecoration : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dpToPx(4f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, 0, space, 0)
    }
}
