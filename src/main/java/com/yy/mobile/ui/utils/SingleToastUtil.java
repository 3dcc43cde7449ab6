/*
 * Shows a toast by passing the message straight to ToastUtil.
 */
package com.yy.mobile.ui.utils;

import app.toast2.ToastUtil;

public final class SingleToastUtil {
    private SingleToastUtil() {
    }

    public static void showToast(String message) {
        ToastUtil.showToast(message);
    }
}
