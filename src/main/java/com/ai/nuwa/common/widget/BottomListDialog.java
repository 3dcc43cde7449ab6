/*
 * Builds a bottom sheet that shows the given strings as tappable rows, followed by a grey cancel
 * row, and reports a tap on a data row to an optional listener before closing. The constructor
 * inflates one row per entry and tags it with its index and text. It gives every row the same
 * click handler, which compares the tag index with itemCount to tell the cancel row apart. Every
 * DialogInterface method delegates to the wrapped BottomSheetDialog. The handler reads the
 * listener field at click time, so the listener can be set before or after show.
 */
package com.ai.nuwa.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.nuwa.common.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * bottom sheet dialog 列表
 */
public class BottomListDialog implements DialogInterface {

    /**
     * Created once in the constructor and returned by getDialog, so it is never null after
     * construction.
     */
    private BottomSheetDialog sheetDialog;
    /**
     * Number of caller entries, which is also the index of the appended cancel row; with three
     * entries the data rows are 0 to 2 and cancel is 3.
     */
    private int itemCount;

    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemTag tag = (ItemTag) v.getTag();
            // A tap on the cancel row only closes the sheet and never reaches the listener.
            if (tag.index == itemCount) {
                // dismiss
                dismiss();
            } else {
                // click item
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tag.index, tag.text);
                }
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                dismiss();
            }
        }
    };

    private OnItemClickListener itemClickListener;

    /**
     * Pairs a row's index with its text and is stored as the row's view tag, so one shared handler
     * can serve every row.
     */
    public static class ItemTag {
        public final int index;
        public final String text;

        public ItemTag(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    public BottomListDialog(Activity activity, List<String> dataList) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        LinearLayout container = (LinearLayout) layoutInflater.inflate(R.layout.common_bottom_list_dialog, null);

        // Works on a copy so that appending the cancel label leaves the caller's list unchanged.
        List<String> dataLists = new ArrayList<>(dataList);
        // Taken before the cancel label is added, so it counts only the caller's entries.
        itemCount = dataLists.size();
        dataLists.add(activity.getResources().getString(R.string.common_cancel));

        int size = dataLists.size();
        for (int i = 0; i < size; i++) {
            String text = dataLists.get(i);

            ViewGroup item = (ViewGroup) layoutInflater.inflate(R.layout.common_bottom_list_dialog_item, null);
            // Only the first row gets the top background; with an empty list that row is the
            // cancel row itself.
            if (i == 0) {
                item.setBackgroundResource(R.drawable.common_bottom_list_dialog_top_item_bg);
            } else {
                item.setBackgroundResource(R.drawable.common_selectable_item_white_bg);
            }
            item.setOnClickListener(itemClickHandler);
            ((TextView) item.getChildAt(0)).setText(text);
            // The last row is always the appended cancel row, so it gets the grey text colour.
            if (i == size - 1) {
                ((TextView) item.getChildAt(0)).setTextColor(0xffacacac);
            }

            item.setTag(new ItemTag(i, text));
            container.addView(item);
        }

        sheetDialog = new BottomSheetDialog(activity, R.style.CommonBottomSheetDialogTheme);
        sheetDialog.setContentView(container);
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }

    @NotNull
    @Override
    public Dialog getDialog() {
        return sheetDialog;
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        getDialog().show();
    }

    /**
     * Returns this for chaining; passing null clears the listener, which the handler checks before
     * calling it.
     */
    public BottomListDialog setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int index, String item);
    }
}
