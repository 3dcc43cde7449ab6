/*
 * Both calls look up the input method manager from the context and do nothing when it or the view
 * is null; the delayed form posts the show onto the view's queue.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for an input view.
 */
public final class ImeUtil {
    private ImeUtil() {
    }

    public static void hideIME(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showIME(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view is focused first, as the input method shows for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** showIME after delayMs, once the view is laid out. */
    public static void showIMEDelay(Context context, View view, long delayMs) {
        // view must not be null here, as postDelayed is called on it directly.
        view.postDelayed(() -> showIME(context, view), delayMs);
    }
}
