package com.yy.mobile.util.log;

import android.util.Log;

import java.io.File;

import c.k.b.util.LogUtil;
import tv.athena.util.RuntimeInfo;

/**
 * The mobile log facade, written to android Log through LogUtil.
 */
public class MLog {

    public static int logLevel = Log.DEBUG;

    public static boolean isLogLevelAboveVerbose() {
        return logLevel > Log.VERBOSE;
    }

    public static boolean isLogLevelAboveDebug() {
        return logLevel > Log.DEBUG;
    }

    public static void verbose(String tag, String format, Object... args) {
        if (!isLogLevelAboveVerbose()) LogUtil.print(Log.VERBOSE, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        if (!isLogLevelAboveDebug()) LogUtil.print(Log.DEBUG, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        LogUtil.print(Log.INFO, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        LogUtil.print(Log.WARN, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        LogUtil.print(Log.ERROR, tag, format, args);
    }

    public static void error(String tag, String message, Throwable t, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = t;
        System.arraycopy(args, 0, all, 1, args.length);
        LogUtil.print(Log.ERROR, tag, message, all);
    }

    public static void error(String tag, Throwable t) {
        LogUtil.print(Log.ERROR, tag, "", new Object[]{t});
    }

    /** Lines go straight to android Log, so nothing waits to be written. */
    public static void flush() {
    }

    /** The folder where log files of the app are kept. */
    public static String getLogPath() {
        File dir = new File(RuntimeInfo.getContext().getFilesDir(), "logs");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
