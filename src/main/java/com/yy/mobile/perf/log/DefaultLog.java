/*
 * Implements each of the ten ILog methods by calling the android.util.Log method of the same level
 * with the tag and message unchanged.
 */
package com.yy.mobile.perf.log;

/**
 * Writes the perf log to the system log.
 */
public class DefaultLog implements ILog {
    /**
     * Lines are not filtered by level here; every call reaches the system log.
     */
    @Override
    public void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /**
     * The Throwable overloads pass t on, so the system log prints its stack trace after the
     * message.
     */
    @Override
    public void v(String tag, String msg, Throwable t) {
        android.util.Log.v(tag, msg, t);
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        android.util.Log.d(tag, msg, t);
    }

    @Override
    public void i(String tag, String msg, Throwable t) {
        android.util.Log.i(tag, msg, t);
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        android.util.Log.w(tag, msg, t);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
