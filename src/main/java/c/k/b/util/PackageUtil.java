/*
 * Checks through the app's PackageManager whether a package is known to the system. The
 * one-argument form passes flag 0.
 */
package c.k.b.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralavo.commonutil.system.RuntimeContext;

/**
 * <p/>
 * 包相关的工具类
 */
public class PackageUtil {
    /**
     * 判断某个应用是否已经安装
     */
    static public boolean isPackageInstalled(String pkg, int flag) {
        boolean installed = false;
        try {
            PackageManager pm = RuntimeContext.getContext().getPackageManager();
            // flag is passed as the PackageManager flags. An unknown name throws
            // NameNotFoundException, which becomes false.
            PackageInfo packageInfo = pm.getPackageInfo(pkg, flag);
            if (packageInfo != null)
                installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    static public boolean isPackageInstalled(String pkg) {
        return isPackageInstalled(pkg, 0);
    }
}
