package app.ui.dialog2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    /**
     * Adds {@code spacing} on the right of every item only.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the right-hand gap. The other sides are reset to
        // zero.
        outRect.left = 0;
        outRect.right = spacing;
        outRect.bottom = 0;
        outRect.top = 0;
    }
}
