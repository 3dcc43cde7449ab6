package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version name, "" when the package cannot be read. */
public class VersionUtil {
    public static String getLocalName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
