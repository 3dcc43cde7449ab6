/*
 * Stores row delegates under view types 0, 1, 2… in the order they are added. The manager picks a
 * row's type by asking each delegate whether it handles the item, and binds the row through the
 * first delegate that does.
 */
package app.ui.adapter;

import androidx.collection.SparseArrayCompat;

import com.bi.baseui.commonadapter.ItemViewDelegate;

/**
 * Holds the row types of a multi-type adapter; a delegate's view type is the order it was added in.
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the count before the put, so the first delegate gets type 0 and the second
        // gets type 1.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public int getDelegateCount() {
        return delegates.size();
    }

    /**
     * An unknown view type gives null.
     */
    public ItemViewDelegate<T> getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * The scan runs from the last added delegate, so when several match, the latest added decides
     * the type. An item no delegate claims throws.
     */
    public int getItemViewType(T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    /**
     * The scan runs in add order, and the earliest matching delegate binds the row.
     */
    public void convert(CommonViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }
}
