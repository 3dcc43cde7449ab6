package com.yy.platform.loginlite;

import android.content.Context;

public class LocalLoadLibraryUtils {
    /** Loads the native library by name; returns false when the app doesn't ship it. */
    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            LoginLog.i("loadLibrary " + name + " failed: " + e.getMessage());
            return false;
        }
    }
}
