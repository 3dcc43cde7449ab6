package com.yy.mobile.config;

import android.content.Context;

import java.io.File;

import com.yy.mobile.util.log.MLog;

import tv.athena.util.RuntimeInfo;

/**
 * The app context and debug flag that the start records in RuntimeInfo.
 */
public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return RuntimeInfo.getContext();
    }

    /** The app's own files folder. */
    public File getRootDir() {
        return getAppContext().getFilesDir();
    }

    public boolean isDebuggable() {
        return RuntimeInfo.sIsDebuggable;
    }

    /** Debug setting: the width every cover thumbnail is asked for, 0 for the caller's own (system property). */
    public int getPictureSizeConf() {
        return Integer.getInteger("nuwa.debug.picture.size", 0);
    }

    /** The log file the AI engine writes in the app's log folder, null while there is none. */
    public String getAidspLogFilePath() {
        File file = new File(MLog.getLogPath(), "aidsp.log");
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
