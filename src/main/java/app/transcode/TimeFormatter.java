/*
 * Formats the current local time as year, month and day, a dash, then 24-hour hours, minutes and
 * seconds.
 */
package app.transcode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    public static String formatNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
        return dateFormat.format(new Date());
    }
}
