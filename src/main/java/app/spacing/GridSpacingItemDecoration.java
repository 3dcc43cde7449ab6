/*
 * Computes item offsets for grid and staggered-grid RecyclerViews. It gives the first headerCount
 * positions no offsets and splits the horizontal spacing across columns so the gaps between
 * columns stay even.
 */
package app.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public boolean includeEdge;
    public boolean reverse;
    public int headerCount;
    public int spacing;
    public int topOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        //不给头部设置间距
        if (position < headerCount) {
            return;
        }

        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        // Any other layout manager leaves spanCount at -1, so its items get no offsets.
        if (spanCount < 0) {
            return;
        }

        // The column counts from the first item after the headers; with headerCount 1 and
        // spanCount 3, position 5 gives (5 - 1) % 3 = 1.
        int column = (position - headerCount) % spanCount;

        //在前面后面加了头的情况下 position - 头部个数 = 格子的position
        if (includeEdge) {
            // With edges, the first grid row gets topOffset above and every item gets topOffset
            // below. Without edges, only rows after the first get topOffset above.
            if (position - headerCount < spanCount) {
                outRect.top = topOffset;
            }
            outRect.bottom = topOffset;
        } else {
            if (position - headerCount >= spanCount) {
                outRect.top = topOffset;
            }
        }

        // Example with spacing 30 and spanCount 3: reverse gives left/right of 30/10, 20/20 and
        // 10/30, and the normal branch gives 0/20, 10/10 and 20/0. Either way each inner gap
        // totals 30. Integer division truncates when spacing is not a multiple of spanCount.
        if (reverse) {
            outRect.left = spacing - (column * spacing / spanCount);
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = (column * spacing / spanCount);
            outRect.right = spacing - ((column + 1) * spacing / spanCount);
        }

    }

}
