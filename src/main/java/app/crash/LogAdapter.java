/*
 * Adapts the crash reporter's logging interface onto MLog. Each two-argument level method forwards
 * with a null throwable. Each three-argument method logs the message followed by the throwable's
 * stack trace at the same level. The static initializer creates one instance when the class loads.
 */
package app.crash;

import android.util.Log;

import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.ILog;

public class LogAdapter implements ILog {

    static {
        new LogAdapter();
    }

    @Override
    public void d(String tag, String msg) {
        // A null throwable still goes through the three-argument form, so the output carries an
        // empty Throwable section.
        d(tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    @Override
    public void i(String tag, String msg) {
        i(tag, msg, null);
    }

    @Override
    public void v(String tag, String msg) {
        v(tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        MLog.debug(tag, "%s\nThrowable: %s", msg, Log.getStackTraceString(tr));
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        MLog.error(tag, "%s\nThrowable: %s", msg, Log.getStackTraceString(tr));
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        MLog.info(tag, "%s\nThrowable: %s", msg, Log.getStackTraceString(tr));
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        MLog.verbose(tag, "%s\nThrowable: %s", msg, Log.getStackTraceString(tr));
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        MLog.warn(tag, "%s\nThrowable: %s", msg, Log.getStackTraceString(tr));
    }

    @Override
    public void w(String tag, Throwable tr) {
        // Uses an empty message, so only the Throwable part carries content.
        w(tag, "", tr);
    }

}
