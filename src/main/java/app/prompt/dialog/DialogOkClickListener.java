/*
 * On each click, dismisses simpleDialog first and then calls onOk on the listener when one is set.
 * dialogManager must be non-null.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

/**
 * DialogLinkManager 点击监听器
 */
public class DialogOkClickListener implements View.OnClickListener {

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
