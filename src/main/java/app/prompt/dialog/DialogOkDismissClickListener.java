/*
 * A click dismisses simpleDialog, then calls listener.onOk() if a listener is set. The dialog
 * closes whether or not one exists.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class DialogOkDismissClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public DialogLinkManager.OkCancelDialogListener listener;

    @Override
    public void onClick(View v) {
        dialogManager.simpleDialog.dismiss();
        if (listener != null) {
            listener.onOk();
        }
    }
}
