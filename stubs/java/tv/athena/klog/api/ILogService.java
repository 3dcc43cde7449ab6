// Stand-in for the log SDK's service interface (tv.athena.klog.api.ILogService), which can't be had
// here: writes out buffered lines and lists the log files it keeps.
package tv.athena.klog.api;

import java.io.File;

public interface ILogService {
    void flush();

    File[] fileLogList();
}
