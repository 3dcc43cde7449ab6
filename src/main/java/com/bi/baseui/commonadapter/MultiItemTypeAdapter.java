/*
 * A RecyclerView adapter that hands all per-type work to an ItemViewDelegateManager.
 * getItemViewType asks the manager which delegate claims an item. onCreateViewHolder inflates that
 * delegate's layout and wires click handling. onBindViewHolder routes the item back through the
 * manager to be bound. No constructor here sets context, delegateManager or data, so they must be
 * assigned before the RecyclerView uses the adapter.
 */
package com.bi.baseui.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommonViewHolder;
import app.ui.adapter.ItemViewDelegateManager;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    public ItemViewDelegateManager delegateManager;
    public OnItemClickListener onItemClickListener;
    public Context context;
    public List<T> data;

    public void convert(CommonViewHolder holder, T item) {
        // Passes the holder's current adapter position, not the position given to
        // onBindViewHolder.
        this.delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    public int getItemCount() {
        // A null list counts as empty, so a new adapter shows nothing until data is set.
        return this.data == null ? 0 : this.data.size();
    }

    public int getItemViewType(int position) {
        // With no delegates registered, it falls back to RecyclerView's default view type.
        // Otherwise the manager picks a type from the item and its position.
        return !this.hasDelegates() ? super.getItemViewType(position) : this.delegateManager.getItemViewType(this.data.get(position), position);
    }

    /**
     * Returns true for every type here. A subclass can override it to return false, and
     * setItemClickListeners then skips those types.
     */
    public boolean isEnabledViewType(int viewType) {
        return true;
    }

    public void setItemClickListeners(ViewGroup parent, final CommonViewHolder viewHolder, int viewType) {

        if (!isEnabledViewType(viewType))
            return;

        // The listener field is read at click time, not when the holder is built, so a listener
        // set after holders exist still receives clicks.
        viewHolder.getConvertView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read on each click. RecyclerView reports NO_POSITION (-1) for a
                // holder that is being removed.
                int position = viewHolder.getAdapterPosition();
                onItemClickListener.onItemClick(v, viewHolder, position);
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                int position = viewHolder.getAdapterPosition();
                return onItemClickListener.onItemLongClick(v, viewHolder, position);
            }
            // With no listener, the long press is not consumed.
            return false;
        });
    }

    public void onViewHolderCreated(CommonViewHolder holder, View itemView) {

    }

    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType came from getItemViewType, so the manager must map it back to a delegate.
        int layoutId = this.delegateManager.getDelegate(viewType).getItemViewLayoutId();
        CommonViewHolder holder = CommonViewHolder.createFromLayout(this.context, parent, layoutId);
        // The hook runs before click listeners are attached, so a subclass can set up the view
        // first.
        this.onViewHolderCreated(holder, holder.getConvertView());
        this.setItemClickListeners(parent, holder, viewType);
        return holder;
    }

    public boolean hasDelegates() {
        // Dereferences delegateManager, so that field must be non-null before getItemViewType is
        // called.
        return this.delegateManager.getDelegateCount() > 0;
    }

    public void onBindViewHolder(CommonViewHolder holder, int position) {
        this.convert(holder, this.data.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
