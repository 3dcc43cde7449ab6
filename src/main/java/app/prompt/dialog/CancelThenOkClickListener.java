/*
 * Cancels dialogManager's simpleDialog on click, then calls onOk on the listener when one is set.
 * dialogManager must not be null.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class CancelThenOkClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public DialogLinkManager.OkDialogListener listener;

    @Override
    public void onClick(View v) {
        dialogManager.simpleDialog.cancel();
        if (listener != null) {
            listener.onOk();
        }
    }
}
