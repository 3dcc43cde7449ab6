/*
 * Holds a bottom sheet list's state: the sheet dialog, an item click listener and the selected
 * index. Each row carries an ItemTag with its index and label.
 */
package com.ai.nuwa.material.edit.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomListDialog {
    public interface OnItemClickListener {
        void onItemClick(int index, String label);
    }
    public static class ItemTag {
        public int index;
        public String label;
    }
    public BottomSheetDialog dialog;
    public OnItemClickListener itemClickListener;
    public int selectedIndex;



    /**
     * The dialog field must be set first, since it is dereferenced directly.
     */
    public void dismiss(){
        dialog.dismiss();
    }



}
