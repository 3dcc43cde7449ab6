// Stand-in for the crash SDK's report settings (returned by tv.athena.crash.api.ICrashService.config()):
// keeps the log files to attach to the next crash report.
package tv.athena.crash.api;

import java.util.ArrayList;
import java.util.List;

public class CrashConfig {
    private final List<String> userLogList = new ArrayList<>();

    public synchronized void setUserLogList(List<String> paths) {
        userLogList.clear();
        userLogList.addAll(paths);
    }
}
