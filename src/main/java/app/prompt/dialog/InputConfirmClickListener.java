/*
 * Reads editText's current text at click time and passes it to listener.confirm. The returned
 * boolean decides whether the dialog closes. With no listener, autoClose stays true and the dialog
 * closes. The keyboard is hidden when hideIme is set and a context is available, even if confirm
 * returned false and the dialog stays open.
 */
package app.prompt.dialog;

import android.view.View;
import android.widget.EditText;

import com.bi.baseui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.ImeUtil;

public class InputConfirmClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public EditText editText;
    public boolean hideIme;
    public DialogLinkManager.InputDialogListener listener;

    @Override
    public void onClick(View v) {
        boolean autoClose = true;
        if (listener != null) {
            autoClose = listener.confirm(editText.getText().toString());
        }
        if (hideIme) {
            if (dialogManager.contextRef != null && dialogManager.contextRef.get() != null) {
                ImeUtil.hideIME(dialogManager.contextRef.get(), editText);
            }
        }
        // For example, if confirm returns false the dialog stays up for another try, while the
        // keyboard step above has already run.
        if (autoClose) {
            dialogManager.dismissDialog();
        }
    }
}
