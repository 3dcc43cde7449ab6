/*
 * Builds an output file name of the form leyingVideo_yyyyMMdd_HHmmss.mp4 from the current time in
 * the default time zone; two calls within the same second give the same name.
 */
package app.material.edit.util;

public class VideoFileNames {
    public static String getVideoFileName() {
        String fileTime = formatNowTime();
        StringBuilder storage = new StringBuilder();
        storage.append("leyingVideo_").append(fileTime).append(".mp4");
        return storage.toString();
    }

    public static String formatNowTime() {
        java.util.Date date = new java.util.Date();
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss");
        return format.format(date);
    }
}
