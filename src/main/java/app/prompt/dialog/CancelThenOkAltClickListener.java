/*
 * On click, calls cancel on dialogManager's simpleDialog, then calls listener.onOk() if a listener
 * is set. dialogManager must be set first.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class CancelThenOkAltClickListener implements View.OnClickListener {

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
