package lib.common.core.ui.report;

import com.yy.platform.loginlite.LoginLog;

/** Notes each login call the core starts (event and account, the account masked). */
public final class LoginReporter {
    private LoginReporter() {
    }

    public static void report(String event, String account) {
        String plain = account == null ? "" : account;
        String masked = plain.length() > 4 ? plain.substring(0, plain.length() - 4) + "****" : plain;
        LoginLog.i("report " + event + " account=" + masked);
    }
}
