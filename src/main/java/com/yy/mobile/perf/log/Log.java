/*
 * Static logging front end. Each call formats its message with String.format and hands the text,
 * with any throwable, to the single shared ILog sink. That sink starts as a DefaultLog and can be
 * swapped through setLog.
 */
package com.yy.mobile.perf.log;

public class Log {
    /**
     * Shared by every caller of the static methods; setLog never stores null into it.
     */
    public static ILog log = new DefaultLog();

    public static void setLog(ILog l) {
        // A null argument is ignored and the current sink stays in place.
        if (l != null) {
            log = l;
        }
    }

    /****************** no throwable ******************/
    public static void v(String tag, String format, Object... args) {
        // Formatting runs before the sink sees anything, so a format and argument mismatch throws
        // here. For example, v("T", "n=%d", 3) passes "n=3" to the sink.
        log.v(tag, String.format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        log.d(tag, String.format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        log.i(tag, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        log.e(tag, String.format(format, args));
    }

    /****************** with throwable ******************/
    public static void v(String tag, Throwable t, String format, Object... args) {
        // The throwable is passed to the sink alongside the formatted text, not merged into it.
        log.v(tag, String.format(format, args), t);
    }

    public static void d(String tag, Throwable t, String format, Object... args) {
        log.d(tag, String.format(format, args), t);
    }

    public static void i(String tag, Throwable t, String format, Object... args) {
        log.i(tag, String.format(format, args), t);
    }

    public static void w(String tag, Throwable t, String format, Object... args) {
        log.w(tag, String.format(format, args), t);
    }

    public static void e(String tag, Throwable t, String format, Object... args) {
        log.e(tag, String.format(format, args), t);
    }

}
