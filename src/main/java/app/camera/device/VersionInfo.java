/*
 * Returns the application version name as a fixed string.
 */
package app.camera.device;

public class VersionInfo {
    public static String getVersionName() {
        return "1.16.510";
    }
}
