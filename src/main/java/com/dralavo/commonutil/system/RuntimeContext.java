/*
 * Keeps one Context in a static field for code that has none to pass. init must run first, because
 * getPackageName and getVersion dereference the field.
 */
package com.dralavo.commonutil.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context for code that has none at hand; the Application sets it at start.
 */
public class RuntimeContext {

    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context, when there is one, means a passed Activity is not held
        // for the life of the process.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static String getPackageName() {
        return sContext.getPackageName();
    }

    public static String getVersion() {
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
