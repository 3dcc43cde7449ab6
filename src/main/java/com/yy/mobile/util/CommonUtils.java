package com.yy.mobile.util;

import android.os.SystemClock;

/**
 * Small checks shared by screens and the host choice.
 */
public final class CommonUtils {
    /** Set to true (-Dnuwa.env.pre=true) to take the pre-release hosts in the production environment. */
    public static final String ENV_PRE_PROPERTY = "nuwa.env.pre";

    private static long sLastClickTime;

    private CommonUtils() {
    }

    /** Whether the production environment uses its pre-release hosts. */
    public static boolean isEnvProductPre() {
        return Boolean.getBoolean(ENV_PRE_PROPERTY);
    }

    /**
     * True when the last accepted click was less than intervalMs ago; otherwise this click is
     * accepted and the interval starts again.
     */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0L && now - sLastClickTime < intervalMs) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
