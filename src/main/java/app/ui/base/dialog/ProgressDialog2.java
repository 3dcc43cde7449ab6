package app.ui.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialog fragments that float over a screen (loading spinners, popup components).
 */
public class ProgressDialog2 extends DialogFragment {

    /**
     * True while the dialog's window is on screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
