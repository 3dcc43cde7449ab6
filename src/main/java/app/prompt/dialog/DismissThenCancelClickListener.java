/*
 * Dismisses simpleDialog on click, then calls onCancel on the listener when one is set.
 * dialogManager must be assigned beforehand.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class DismissThenCancelClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;

    public DialogLinkManager.OkCancelDialogListener listener;

    @Override
    public void onClick(View v) {
        dialogManager.simpleDialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
