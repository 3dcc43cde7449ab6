// Stand-in for the service channel SDK's log settings (com.yy.platform.baseservice.profile.LogProfile),
// which can't be had here: where the channel would log and through what.
package com.yy.platform.baseservice.profile;

public interface LogProfile {
    String logPath();

    boolean isLogCat();

    ILog getLog();

    interface ILog {
        void outputLog(String msg);
    }
}
