package com.bi.baseui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A popup of button items (ButtonItem); each item's click listener dismisses it.
 */
public class CommonPopupDialog extends Dialog {
    public CommonPopupDialog(Context context) {
        super(context);
    }
}
