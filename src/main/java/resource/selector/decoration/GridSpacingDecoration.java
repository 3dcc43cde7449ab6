package resource.selector.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing between grid cells, with optional outer edges, extra space above the first row
 * and below the last row.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int edgeSpacing;
    public int topSpace;
    public int bottomSpace;
    public boolean includeHorizontalEdge = true;
    public boolean includeVerticalEdge = true;
    public boolean halfSpacing;

    public GridSpacingDecoration(int spacing, int edgeSpacing) {
        this(spacing, edgeSpacing, 0, 0);
    }

    public GridSpacingDecoration(int spacing, int edgeSpacing, int topSpace, int bottomSpace) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    public void setIncludeEdge(boolean includeEdge) {
        includeHorizontalEdge = includeEdge;
        includeVerticalEdge = includeEdge;
    }

    public void setIncludeHorizontalEdge(boolean include) {
        includeHorizontalEdge = include;
    }

    public void setIncludeVerticalEdge(boolean include) {
        includeVerticalEdge = include;
    }

    /**
     * Half spacing puts half the gap on every side of a cell instead of splitting it evenly.
     */
    public void setHalfSpacing(boolean halfSpacing) {
        this.halfSpacing = halfSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) spanCount = ((GridLayoutManager) lm).getSpanCount();
        else if (lm instanceof StaggeredGridLayoutManager) spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
        int column = position % spanCount;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean firstRow = position < spanCount;
        boolean lastRow = position >= count - ((count - 1) % spanCount) - 1;
        if (halfSpacing) {
            outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
        } else {
            int edge = includeHorizontalEdge ? (edgeSpacing > 0 ? edgeSpacing : spacing) : 0;
            int total = spacing * (spanCount - 1) + edge * 2;
            int perItem = total / spanCount;
            outRect.left = edge + column * (spacing - perItem);
            outRect.right = perItem - outRect.left;
            outRect.top = firstRow ? (includeVerticalEdge ? spacing : 0) : spacing;
            outRect.bottom = lastRow && includeVerticalEdge ? spacing : 0;
        }
        if (firstRow) outRect.top += topSpace;
        if (lastRow) outRect.bottom += bottomSpace;
    }
}
