/*
 * Dismisses dialogManager's simpleDialog when clicked and then calls onOk on the listener if
 * present. dialogManager must be assigned.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class DialogOkLocalClickListener implements View.OnClickListener {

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
