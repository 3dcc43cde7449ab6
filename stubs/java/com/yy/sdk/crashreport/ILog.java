// Stand-in for the crash-report SDK's log sink (com.yy.sdk.crashreport.ILog), which can't be had
// here: the log calls the SDK makes, which the app's adapters (app/crash/LogAdapter,
// app/logging/KLogAdapter) pass on to its own loggers.
package com.yy.sdk.crashreport;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void v(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void w(String tag, Throwable tr);
}
