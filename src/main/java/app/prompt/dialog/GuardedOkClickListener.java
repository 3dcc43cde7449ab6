/*
 * If listener is set, a click dismisses simpleDialog and then calls onOk. A null listener makes
 * the click a no-op, leaving the dialog open.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class GuardedOkClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;

    public DialogLinkManager.OkCancelDialogListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            dialogManager.simpleDialog.dismiss();
            listener.onOk();
        }
    }

}
