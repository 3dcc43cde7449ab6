package c.k.b.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static int logLevel = Log.INFO;

    public static void logError(String message) {
        // The default INFO passes this check; setting logLevel to VERBOSE or lower silences
        // logging.
        if (logLevel > Log.VERBOSE) {
            StackTraceElement[] elements = new Throwable().getStackTrace();
            // Index 0 is logError itself, so index 1 is its caller.
            StackTraceElement rate = elements[1];
            if (rate != null) {
                Log.e("ERROR", "[" + rate.getFileName() + ":" + rate.getLineNumber() + "]: " + message);
            }
        }
    }
}
