/*
 * Small helpers that let an adapter change how a RecyclerView lays out its items.
 * applySpanSizeCallback wraps a GridLayoutManager's span lookup so a callback decides each item's
 * width. applyFullSpan makes an item span every column in a staggered grid.
 */
package com.bi.baseui.commonadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AdapterWrapUtils {



    /**
     * Gets the grid manager and the lookup that was installed before wrapping, so it can fall back
     * to the old lookup for positions it does not handle.
     */
    public static interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }


    public static void applySpanSizeCallback(RecyclerView.Adapter adapter, RecyclerView rv, final SpanSizeCallback callback) {

        // Tells the adapter it is attached before the lookup is replaced, so the adapter can react
        // to the RecyclerView first.
        adapter.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before setSpanSizeLookup replaces it, so the wrapper can still hand
            // positions to the original lookup.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }


    /**
     * Has an effect only when the item's layout params come from a StaggeredGridLayoutManager;
     * other layout managers are left unchanged.
     */
    public static void applyFullSpan(RecyclerView.ViewHolder holder) {

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

}
