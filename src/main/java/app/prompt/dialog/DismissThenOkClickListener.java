/*
 * Dismisses simpleDialog when clicked and then calls onOk on the OkDialogListener if one is set.
 * dialogManager must be non-null.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class DismissThenOkClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public DialogLinkManager.OkDialogListener listener;

    @Override
    public void onClick(View v) {
        dialogManager.simpleDialog.dismiss();
        if (listener != null) {
            listener.onOk();
        }
    }

}
