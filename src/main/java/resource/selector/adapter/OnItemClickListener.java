package resource.selector.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Item click of the selector's lists; extras maps a position to a path marked as not valid.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, SparseArray<String> extras);
}
