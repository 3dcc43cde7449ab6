/*
 * Hooks the crash service so that, just before a crash is reported, the log is flushed and up to
 * six log file paths, plus one configured extra log path, are handed to the crash service as user
 * logs. The other two callbacks do nothing.
 */
package app.crash;

import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.athena.crash.api.ICrashCallback;
import tv.athena.crash.api.ICrashService;
import tv.athena.klog.api.ILogService;

public class CrashCallback implements ICrashCallback {
    @Override
    public void preCrashCallback(boolean nativeCrash, String crashId, String dumpFile, String info) {
        // Flushing first writes buffered log lines to disk, so the attached files hold the entries
        // leading up to the crash.
        app.axis.AxisServices.Companion.getService(ILogService.class).flush();
        File[] fileList = app.axis.AxisServices.Companion.getService(ILogService.class).fileLogList();
        if (fileList != null) {
            List<String> paths = new ArrayList<>();
            int max = 6;
            // The counter caps the list at six entries. With ten log files, only the first six in
            // the returned order are attached.
            for (int i = 0; i < fileList.length && max > 0; i++, max--) {
                paths.add(fileList[i].getAbsolutePath());
            }

            String aidspLogFilePath = BasicConfig.getInstance().getAidspLogFilePath();
            // The extra path is added only when it is set and not already in the list, so it is
            // never listed twice. That can make the list seven long.
            if (aidspLogFilePath != null && !paths.contains(aidspLogFilePath)) {
                paths.add(aidspLogFilePath);
            }
            app.axis.AxisServices.Companion.getService(ICrashService.class).config().setUserLogList(paths);
        }
    }

    @Override
    public void crashCallback(@org.jetbrains.annotations.Nullable String crashId, boolean nativeCrash, @org.jetbrains.annotations.Nullable String dumpFile,
            @org.jetbrains.annotations.Nullable String crashType, @org.jetbrains.annotations.Nullable String info) {

    }

    @Override
    public void afterCrashCallback(@org.jetbrains.annotations.Nullable String crashId, boolean nativeCrash, @org.jetbrains.annotations.Nullable String dumpFile,
            @org.jetbrains.annotations.Nullable String crashType, @org.jetbrains.annotations.Nullable String info) {

    }

}
