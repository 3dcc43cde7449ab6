/*
 * Reports whether an su binary is present and executable in either of two system directories, and
 * also gives the device model name. isRooted checks each path for existence and then calls
 * isExecutable. isExecutable runs an ls -l child process and reads its permission string. The
 * result is logged before it is returned.
 */
package app.camera.device;

import android.os.Build;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootDetector {
    public static String getDeviceModel() {
        new Build();
        return Build.MODEL;
    }


    public boolean isRooted() {
        boolean root = false;
        try {
            // Any exception or error during these checks is swallowed and leaves root false, so a
            // failed check reads as not rooted.
            if ((new File("/system/bin/su").exists()) && isExecutable("/system/bin/su")
                    || (new File("/system/xbin/su").exists()) && isExecutable("/system/xbin/su")) {
                root = true;
            }
        } catch (Throwable t) {

        }
        Logger.info(this, "DeviceUtils::isRoot: " + root);
        return root;
    }

    public final boolean isExecutable(final String executable) {
        boolean result = false;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + executable);
            String output = new BufferedReader(new InputStreamReader(p.getInputStream()))
                    .readLine();
            Logger.info(this, "DeviceUtils:isExecutable " + output);
            // Index 3 of an ls -l permission string is the owner execute slot, for example the s
            // in -rwsr-xr-x, and either s or x counts as executable. Missing or shorter output
            // leaves the result false.
            if (output != null && output.length() >= 4) {
                char flags = output.charAt(3);
                result = flags == 's' || flags == 'x';
                return result;
            }
        } catch (IOException e) {
            Logger.info(this, "DeviceUtils: isExecutable failed:" + e.getMessage());
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return result;
    }

}
