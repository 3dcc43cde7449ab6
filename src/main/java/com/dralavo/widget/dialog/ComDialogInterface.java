package com.dralavo.widget.dialog;

import android.app.Dialog;

/**
 * A wrapper around one Android {@link Dialog}.
 */
public interface ComDialogInterface {

    void show();

    void dismiss();

    boolean isShowing();

    Dialog getDialog();
}
