/*
 * Shows a single-choice AlertDialog over the activity, built from the items and checked index set
 * before show. Each pick goes to the listener, which must dismiss the dialog itself; without a
 * listener a pick just closes it.
 */
package com.yy.bi.videoeditor.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * A list of titles with one checked; picking one tells the listener (dialog, index, title). The
 * listener decides when to dismiss.
 */
public class VeSingleChoiceDialog {

    public interface OnItemSelectedListener {
        void onItemSelected(DialogInterface dialog, int index, String selectedTitle);
    }

    private final Activity activity;
    private List<String> items;
    /**
     * -1 shows no item checked.
     */
    private int checkedIndex = -1;
    private OnItemSelectedListener listener;

    public VeSingleChoiceDialog(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<String> items, int checkedIndex) {
        this.items = items;
        this.checkedIndex = checkedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The titles are copied into an array at show time, so later changes to the list don't
        // reach an open dialog; null items give an empty dialog.
        String[] titles = items == null ? new String[0] : items.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(titles, checkedIndex, (dialog, which) -> {
                    if (listener != null) {
                        listener.onItemSelected(dialog, which, titles[which]);
                    } else {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
