/*
 * Checked exception that wraps a cause and carries a separate uiTips message, which toString puts
 * first, followed by a comma.
 */
package com.ai.nuwa.material.edit.edit;

import android.text.TextUtils;

public class UnZipException extends Exception {
    public String uiTips;

    public UnZipException(String uiTips, Throwable cause) {
        super(cause);
        this.uiTips = uiTips;
    }

    @Override
    public String toString() {
        String res = super.toString();
        // With a null or empty uiTips the standard Throwable text is returned unchanged.
        if (!TextUtils.isEmpty(this.uiTips)) {
            res = this.uiTips + "," + res;
        }

        return res;
    }
}
