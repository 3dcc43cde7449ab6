package com.yy.bi.videoeditor.widget;

import android.view.View;

/**
 * An adapter whose rows can be dragged to new places (see app.animdialog.ItemDragCallback).
 */
public interface ItemTouchHelperAdapter {

    /** A dragged row passes over the row at toPosition. */
    void onItemMove(int fromPosition, int toPosition);

    /** The drag ended with the row at fromPosition. */
    void onItemMoveEnded(int fromPosition, View nowView);

    /** The row at position was removed. */
    void onItemDismiss(int position);

    /** A row was picked up for dragging. */
    void onItemSelected(int selected, View nowView);
}
