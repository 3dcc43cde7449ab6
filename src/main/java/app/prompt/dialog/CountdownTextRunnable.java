package app.prompt.dialog;

import android.widget.TextView;

import com.bi.baseui.utils.dialog.DialogLinkManager;

/**
 * Counts down once per second on the text view and dismisses the dialog when the time is up
 */
public class CountdownTextRunnable implements Runnable {

    public TextView textView;
    public CharSequence baseText;
    public int secondsLeft;
    public DialogLinkManager.OkCancelTimeoutDialogListener timeoutListener;
    public DialogLinkManager dialogManager;

    @Override
    public void run() {
        // Reposts whatever runnable is stored as the view's tag, not this instance directly.
        Runnable r = (Runnable) textView.getTag();
        // Decremented before the check. Starting at 3, the text shows (2), then (1), and the third
        // run dismisses.
        secondsLeft--;
        if (secondsLeft > 0) {
            textView.setText(baseText + "(" + secondsLeft + ")");
            textView.postDelayed(r, 1000L);
        } else {
            dialogManager.simpleDialog.dismiss();
            if (timeoutListener != null) {
                timeoutListener.onTimeout();
            }
        }
    }
}
