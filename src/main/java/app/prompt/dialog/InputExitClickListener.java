/*
 * On click, it calls listener.onExit() if a listener is set. If hideIme is true and the context
 * reference still yields a context, it hides the keyboard for editText. It then always calls
 * dismissDialog, so a missing listener or context does not stop the dialog from closing.
 */
package app.prompt.dialog;

import android.view.View;
import android.widget.EditText;

import com.bi.baseui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.ImeUtil;

public class InputExitClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public EditText editText;
    public boolean hideIme;
    public DialogLinkManager.InputDialogListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onExit();
        }
        if (hideIme) {
            if (dialogManager.contextRef != null && dialogManager.contextRef.get() != null) {
                ImeUtil.hideIME(dialogManager.contextRef.get(), editText);
            }
        }
        dialogManager.dismissDialog();
    }

}
