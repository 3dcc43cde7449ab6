package com.yy.mobile.config;

import android.content.Context;

import app.material.edit.util.VideoFileNames;
import com.dralavo.commonutil.util.AppCacheFileUtil;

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

    /** The app's video folder in the gallery (as the share screen saves to), with a trailing separator; null when it can't be made. */
    public String getLocalVideoPath() {
        File dir = AppCacheFileUtil.getCacheDir("乐影_video");
        return dir == null ? null : dir.getAbsolutePath() + File.separator;
    }

    public static String getVideoFilenName() {
        return VideoFileNames.getVideoFileName();
    }

    public static String getGifFileName() {
        return "leyingGif_" + VideoFileNames.formatNowTime() + ".gif";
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
