/*
 * A checked exception that carries two messages: uiTips, text for showing to the user, and the
 * detail message or cause kept by Exception. toString puts the user text in front of the standard
 * description.
 */
package com.dralavo.mediaprocessing.bean;

import android.text.TextUtils;

public class VideoEditException extends Exception {

    public String uiTips;

    public VideoEditException(String uiTips, String detailMsg) {
        super(detailMsg);
        this.uiTips = uiTips;
    }

    public VideoEditException(String uiTips, Throwable throwable) {
        super(throwable);
        this.uiTips = uiTips;
    }

    public String getUiTips() {
        return uiTips;
    }

    /**
     * Given uiTips "Crop failed", the result is "Crop failed," followed by the usual class name
     * and detail message; with null or empty uiTips only the standard text is returned.
     */
    @Override
    public String toString() {
        String toString = super.toString();
        if (!TextUtils.isEmpty(uiTips))
            return uiTips + "," + toString;
        return toString;

    }
}
