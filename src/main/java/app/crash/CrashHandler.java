/*
 * Handles uncaught exceptions. It reports the throwable, writes its stack trace to the log and to
 * a size-capped crash text file, and flushes the log. It then passes the exception to an optional
 * next handler and finally schedules a relaunch of the launcher activity before killing the
 * process. Failures while reporting or logging are caught, so the handler chain and the restart
 * still run.
 */
package app.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.util.AppUtils;

import com.bi.basesdk.crash.UncatchCrashReporter;
import com.yy.mobile.config.BasicConfig;
import c.k.b.util.FileUtil2;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 未捕获异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Handler to forward to after logging. When it is null, the exception is only reported and
     * logged, then the app restarts.
     */
    public Thread.UncaughtExceptionHandler nextHandler;


    public final void restartApp() {
        MLog.error("CrashHandler", "restartApp");
        Context context = BasicConfig.getInstance().getAppContext();
        Intent intent = new Intent();
        // These flags start the launcher activity in a fresh task and clear any existing task, so
        // the relaunch does not return to the crashed activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClassName(context.getPackageName(), "com.bi.minivideo.LauncherActivity");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        // The alarm is set for the current time, so the launcher starts as soon as the alarm
        // manager fires it. The pending intent is one-shot.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);

        // The alarm must be set before this point, because nothing in this process runs once it is
        // killed.
        Process.killProcess(Process.myPid());
        System.exit(0);
        System.gc();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            UncatchCrashReporter.report(2, ex);
            saveCrashLog(stackTraceOf(ex), ex);
            MLog.flush();
        } catch (Exception ex2) {
            MLog.error("CrashHandler", ex);
        }

        // The next handler runs before restartApp. If that handler ends the process itself, the
        // restart is never scheduled.
        if (nextHandler != null) {
            nextHandler.uncaughtException(thread, ex);
        }
        restartApp();
    }


    /**
     * Renders the full stack trace into a string trimmed of surrounding whitespace. A null
     * throwable gives an empty string.
     */
    public String stackTraceOf(Throwable t) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        if (t != null) {
            t.printStackTrace(pw);
        }

        String trace = writer.toString();
        pw.close();
        return trace.trim();
    }


    public final void saveCrashLog(String trace, Throwable t) {
        // Stays empty if building the timestamp fails. In that case the trace is logged once here,
        // and the entry below is still written without a time.
        String time = "";
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            SimpleDateFormat df = AppUtils.getDateFormat("yyyy-MM-dd kk:mm:ss.SSS");
            time = df.format(c.getTime());
        } catch (Throwable ex) {
            MLog.error("CrashHandler", trace);
        }

        try {
            String fatalTime = time == null ? "" : time;

            MLog.error("CrashHandler", "================================START======================================");
            MLog.error("CrashHandler", "Fatal: %s", fatalTime);
            MLog.error("CrashHandler", trace);
            MLog.error("CrashHandler", "================================END========================================");


            File file = new File(MLog.getLogPath(), "uncaught_exception.txt");

            // The file is dropped once it exceeds 2 MB (2 * 1024 * 1024 = 2,097,152 bytes), so the
            // crash log starts over instead of growing without bound.
            if (file.exists() && file.length() > 1024 * 1024 * 2) {
                try {
                    file.delete();
                    file = new File(MLog.getLogPath(), "uncaught_exception.txt");
                } catch (Exception e) {
                    MLog.error("CrashHandler", " delete" + e.toString());
                }
            }

            // Each entry is two newlines, the time, a space and the trace, encoded with the
            // platform default charset.
            FileUtil2.writeBytesToFile(file, ("\n\n" + fatalTime + " " + trace).getBytes(), true, true);
        } catch (Exception e) {
            MLog.error("CrashHandler", e);
        }
    }

}
