/*
 * When run, logs the summary of every bucket of stats in bucket order; stats must be set first.
 */
package app.camera.stats;

public class SummaryTask implements Runnable {
    @Override
    public void run() {
        for (int i = 0; i < CameraStats.getBuckets(stats).length; i++) {
            CameraStats.getBuckets(stats)[i].logSummary();
        }
    }

    public CameraStats stats;
}
