/*
 * Defines one item view type: its layout, which items it claims, and how it binds them.
 */
package com.bi.baseui.commonadapter;

import app.ui.adapter.CommonViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(CommonViewHolder holder, T t, int position);

}
