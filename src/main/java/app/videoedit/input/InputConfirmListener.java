/*
 * Confirm callback for a ConfirmDialog that asks the given InputStringActivity to fill in random
 * text when the user confirms.
 */
package app.videoedit.input;

import com.bi.baseui.dialog.ConfirmDialog;
import com.yy.bi.videoeditor.component.InputStringActivity;

public class InputConfirmListener extends ConfirmDialog.Builder.ConfirmListener {
    public final InputStringActivity activity;

    public InputConfirmListener(InputStringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.fillRandomText();
    }
}
