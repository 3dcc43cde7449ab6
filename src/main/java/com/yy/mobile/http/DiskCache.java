package com.yy.mobile.http;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

import java.io.File;

/**
 * The app's storage folders: a named cache folder and the root the app keeps its files under.
 */
public class DiskCache {

    /** The named folder under the app's external cache (or its internal cache), created if absent. */
    public static File getCacheDir(Context context, String uniqueName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The named folder under the app's external files (or its internal files), created if absent. */
    public static File getExternalFilesDir(Context context, String uniqueName) {
        File dir = context.getExternalFilesDir(uniqueName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), uniqueName);
            dir.mkdirs();
        }
        return dir;
    }

    public static String getRootPath() {
        Context context = BasicConfig.getInstance().getAppContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath();
    }
}
