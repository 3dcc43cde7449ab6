/*
 * Formats login trace lines and passes each one to AuthCore.LogWrapper, under AuthCore.TAG when no
 * tag is given.
 */
package com.yy.platform.loginlite;

/** Login trace lines, written through the logger the core was started with. */
public class LoginLog {
    public static void i(String msg) {
        AuthCore.LogWrapper.i(AuthCore.TAG, msg);
    }

    public static void i(String tag, String msg) {
        AuthCore.LogWrapper.i(tag, msg);
    }

    /**
     * Step lines read like [sms] start: sent, so the start, success and fail lines of one step can
     * be matched in the log.
     */
    public static void start(String tag, String step, String msg) {
        AuthCore.LogWrapper.i(tag, "[" + step + "] start: " + msg);
    }

    public static void success(String tag, String step, String msg) {
        AuthCore.LogWrapper.i(tag, "[" + step + "] success: " + msg);
    }

    public static void fail(String tag, String step, String msg) {
        AuthCore.LogWrapper.i(tag, "[" + step + "] fail: " + msg);
    }

    public static void printSep(String tag, String step) {
        AuthCore.LogWrapper.i(tag, "---------- " + step + " ----------");
    }

    /**
     * Writes only a logout separator line and deletes nothing.
     */
    public static void clear() {
        AuthCore.LogWrapper.i(AuthCore.TAG, "---------- logout ----------");
    }
}
