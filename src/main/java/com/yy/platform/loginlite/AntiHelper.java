package com.yy.platform.loginlite;

/** Anti-abuse check after a login: with risk control off (or no anti business name) there is nothing to fetch. */
public class AntiHelper {
    public static void checkAntiCode(long uid) {
        LoginLog.i("checkAntiCode uid=" + uid + ", risk=" + AuthInfo.isEnableRisk());
    }
}
