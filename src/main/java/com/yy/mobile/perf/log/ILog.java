/*
 * Ten methods, five levels from verbose to error, each with a plain message form and a form that
 * also carries a Throwable.
 */
package com.yy.mobile.perf.log;

/**
 * Where the perf log lines go (see Log.setLog).
 */
public interface ILog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void v(String tag, String msg, Throwable t);

    void d(String tag, String msg, Throwable t);

    void i(String tag, String msg, Throwable t);

    void w(String tag, String msg, Throwable t);

    void e(String tag, String msg, Throwable t);
}
