/*
 * Dialog wrapper contract: show, dismiss, query visibility and expose the underlying Dialog.
 */
package com.ai.nuwa.material.edit.ui;

import android.app.Dialog;

public interface BiDialogInterface {

    void show();

    void dismiss();

    boolean isShowing();

    Dialog getDialog();

}
