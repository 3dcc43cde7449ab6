/*
 * Wraps an Android Dialog together with an Activity and a DialogInterface click listener, and
 * forwards dismiss, isShowing and getDialog to the dialog. The dialog field must be set before any
 * of these are called.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dralavo.widget.dialog.ComDialogInterface;

public class CommonDialog implements ComDialogInterface {
    public Dialog dialog;
    public DialogInterface.OnClickListener clickListener;
    public Activity activity;

    public CommonDialog() {
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        // Shows nothing when the activity is null or finishing, so the call is silently skipped.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

}
