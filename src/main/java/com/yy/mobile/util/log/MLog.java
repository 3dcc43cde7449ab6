package com.yy.mobile.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

import c.k.b.util.LogUtil;
import tv.athena.util.RuntimeInfo;

/**
 * The mobile log facade, written to android Log through LogUtil and to the day's file in
 * {@link #getLogPath()}, the folder that feedback sends.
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
        if (!isLogLevelAboveVerbose()) print(Log.VERBOSE, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        if (!isLogLevelAboveDebug()) print(Log.DEBUG, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public static void error(String tag, String message, Throwable t, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = t;
        System.arraycopy(args, 0, all, 1, args.length);
        print(Log.ERROR, tag, message, all);
    }

    public static void error(String tag, Throwable t) {
        print(Log.ERROR, tag, "", new Object[]{t});
    }

    /** Each line is written at once, so nothing waits to be written. */
    public static void flush() {
    }

    private static synchronized void print(int level, String tag, String format, Object[] args) {
        LogUtil.print(level, tag, format, args);
        if (LogUtil.logLevel <= Log.VERBOSE) {
            return;
        }
        Date now = new Date();
        // Before the app has set its context there is no log folder, and the line stays in android Log alone.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(getLogPath(), String.format(Locale.US, "mlog_%tF.txt", now)), true), StandardCharsets.UTF_8)) {
            out.write(String.format(Locale.US, "%tF %<tT.%<tL %c/%s: %s%n", now, "VDIWEA".charAt(level - Log.VERBOSE), tag, LogUtil.format(format, args)));
        } catch (IOException | RuntimeException e) {
            Log.w("MLog", "log line not written to a file", e);
        }
    }

    /** The folder where log files of the app are kept. */
    public static String getLogPath() {
        File dir = new File(RuntimeInfo.getContext().getFilesDir(), "logs");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
