package lib.common.core.ui.report;

import com.yy.platform.loginlite.LoginLog;

/** Notes each login call the core starts (event and account, the account masked). */
public final class LoginReporter {
    private LoginReporter() {
    }

    public static void report(String event, String account) {
        String a = account == null ? "" : account;
        String masked = a.length() > 4 ? a.substring(0, a.length() - 4) + "****" : a;
        LoginLog.i("report " + event + " account=" + masked);
    }
}
