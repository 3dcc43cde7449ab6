/*
 * On click, it first calls listener.cancel() if a listener is set. If hideIme is true and the
 * context reference is non-null and still yields a context, it then hides the keyboard for
 * editText. Finally it always calls dismissDialog, so the dialog closes whatever the listener or
 * keyboard step did.
 */
package app.prompt.dialog;

import android.view.View;
import android.widget.EditText;

import com.bi.baseui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.ImeUtil;

public class InputCancelClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public EditText editText;
    public boolean hideIme;
    public DialogLinkManager.InputDialogListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.cancel();
        }
        if (hideIme) {
            if (dialogManager.contextRef != null && dialogManager.contextRef.get() != null) {
                ImeUtil.hideIME(dialogManager.contextRef.get(), editText);
            }
        }
        dialogManager.dismissDialog();
    }
}
