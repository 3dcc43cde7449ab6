/*
 * Row click handler that reads the row's ItemTag and always closes the bottom list dialog. It
 * notifies the listener only when the clicked index differs from the selected one.
 */
package com.ai.nuwa.material.edit.ui;

import android.view.View;

public class TagClickListener implements View.OnClickListener {
    public BottomListDialog dialog;

    @Override
    public void onClick(View v) {
        // The view's tag must be an ItemTag, and dialog must be set before any click arrives.
        BottomListDialog.ItemTag tag = (BottomListDialog.ItemTag) v.getTag();
        if (tag.index == dialog.selectedIndex){
            dialog.dismiss();
        }else{
            if (dialog.itemClickListener != null) {
                dialog.itemClickListener.onItemClick(tag.index,tag.label);
            }
            dialog.dismiss();
        }
    }
}
