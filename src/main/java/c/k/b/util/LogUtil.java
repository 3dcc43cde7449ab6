/*
 * A static logging front end. The level-named aliases all call print, which builds the text with
 * format and writes it through Log.println. logError(String) instead prefixes the message with its
 * caller's file and line. The static logLevel is a global switch: any value at or below VERBOSE
 * silences every method. Otherwise a message's own level is never compared with logLevel, so with
 * the default INFO a DEBUG message is still written.
 */
package c.k.b.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static int logLevel = Log.INFO;

    public static void logError(String message) {
        if (logLevel > Log.VERBOSE) {
            // Element 0 of the new Throwable's stack is logError itself, so element 1 is the
            // method that called it.
            StackTraceElement[] elements = new Throwable().getStackTrace();
            StackTraceElement caller = elements[1];
            if (caller != null) {
                // Written with the fixed tag "ERROR" as "[File.java:12]: message".
                Log.e("ERROR", "[" + caller.getFileName() + ":" + caller.getLineNumber() + "]: " + message);
            }
        }
    }

    public static void logError(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public static void v(String tag, String format, Object... args) {
        print(Log.VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void log(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void logMessage(String tag, String format, Object... args) {
        print(Log.INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        print(Log.WARN, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public static void e(String tag, Throwable t, String message) {
        // The message goes in as the format and t as the only argument. format pulls t out, leaves
        // no arguments, and skips String.format, so a "%" in message stays as written.
        print(Log.ERROR, tag, message, new Object[]{t});
    }

    public static void error(String tag, String format, Object... args) {
        print(Log.ERROR, tag, format, args);
    }

    public static void errorWithThrowable(String tag, Throwable t, String message) {
        print(Log.ERROR, tag, message, new Object[]{t});
    }

    /**
     * Formats the message with the arguments that are not a Throwable; the first Throwable among
     * them is written after the message with its stack trace.
     */
    public static void print(int level, String tag, String format, Object[] args) {
        // Same switch as logError: logLevel at VERBOSE or lower silences logging.
        if (logLevel <= Log.VERBOSE) {
            return;
        }
        // A null tag is logged as the text "null".
        Log.println(level, tag == null ? "null" : tag, format(format, args));
    }

    /** The message as {@link #print} writes it. */
    public static String format(String format, Object[] args) {
        // Only the first Throwable is taken out; any later Throwable stays among the format
        // arguments.
        Throwable t = null;
        java.util.List<Object> rest = new java.util.ArrayList<>();
        if (args != null) {
            for (Object arg : args) {
                if (t == null && arg instanceof Throwable) {
                    t = (Throwable) arg;
                } else {
                    rest.add(arg);
                }
            }
        }
        // A null format becomes "null".
        String text = String.valueOf(format);
        if (!rest.isEmpty()) {
            // String.format runs only when arguments remain, so "50%" with no arguments is
            // unchanged. For example, ("%d items", [3, ex]) gives "3 items", a newline, then ex's
            // stack trace.
            try {
                text = String.format(text, rest.toArray());
            } catch (Exception ignored) {
                // a bad format leaves the message as given
            }
        }
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        return text;
    }
}
