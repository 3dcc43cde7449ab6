/*
 * Cancels dialogManager's simpleDialog when clicked, then calls listener.onClick() if a listener
 * exists. dialogManager must be assigned first.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class CancelThenTipClickListener implements View.OnClickListener {

    public DialogLinkManager dialogManager;
    public DialogLinkManager.TipTextListener listener;

    @Override
    public void onClick(View v) {
        dialogManager.simpleDialog.cancel();
        if (listener != null) {
            listener.onClick();
        }
    }
}
