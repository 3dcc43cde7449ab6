/*
 * Dismisses dialogManager's simpleDialog on click, then calls listener.onCancel() if present. The
 * dialog closes even with no listener.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class DialogCancelLocalClickListener implements View.OnClickListener {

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
