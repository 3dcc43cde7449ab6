// Stand-in for the athena feedback SDK's log upload task (tv.athena.feedback.hide.logupload.LogUploadTask):
// only its settings holder g, whose a() is the log budget in units of 10 MiB.
package tv.athena.feedback.hide.logupload;

public class LogUploadTask {
    public static final Settings g = new Settings();

    public static final class Settings {
        private volatile int maxLogSizeUnits = 2;

        public int a() { return maxLogSizeUnits; }

        public void setMaxLogSizeUnits(int units) { maxLogSizeUnits = units; }
    }
}
