/*
 * Adds spacing to RecyclerView items laid out by a grid or staggered grid manager and skips the
 * first headerCount positions. Column and row come from the position after the headers. The first
 * row gets topSpacing, every item gets verticalSpacing below it, and the outer columns get
 * leftSpacing on their outer side. Inner sides get half of horizontalSpacing.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    topSpacing: Int,
    leftSpacing: Int,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {
    /**
     * A negative topSpacing or leftSpacing falls back to the matching vertical or horizontal
     * spacing.
     */
    private val topSpacing: Int = if (topSpacing >= 0) topSpacing else verticalSpacing
    private val leftSpacing: Int = if (leftSpacing >= 0) leftSpacing else horizontalSpacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position < headerCount) {
            return
        }
        val lm = parent.layoutManager
        val spanCount = when (lm) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> -1
        }
        if (spanCount <= 0) {
            return
        }

        val pos = position - headerCount
        // With spanCount 3 and one header, position 5 gives pos 4, col 1 and row 1, so the item
        // gets no top offset and half spacing on both sides.
        val col = pos % spanCount
        val row = pos / spanCount
        if (row == 0) {
            outRect.top = topSpacing
        }
        outRect.bottom = verticalSpacing
        if (col == 0) {
            outRect.left = leftSpacing
        } else {
            outRect.left = horizontalSpacing / 2
        }
        outRect.right = if (col == spanCount - 1) {
            leftSpacing
        } else {
            horizontalSpacing / 2
        }
    }

}
