/*
 * On click, cancels simpleDialog and then calls the TipTextListener's onClick if one is set.
 * dialogManager must not be null.
 */
package app.prompt.dialog;

import android.view.View;

import com.bi.baseui.utils.dialog.DialogLinkManager;

public class CancelThenTipAltClickListener implements View.OnClickListener {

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
