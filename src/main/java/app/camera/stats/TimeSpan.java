/*
 * Holds one start and end pair and uses -1 to mark a value as unset, so a real timestamp of -1
 * would read as unset.
 */
package app.camera.stats;

public class TimeSpan {
    public long endTime = -1;
    public long startTime = -1;

    public void setStart(long timestamp) {
        startTime = timestamp;
    }

    public boolean isComplete() {
        return -1 != endTime && -1 != startTime;
    }

    public void reset() {
        startTime = -1;
        endTime = -1;
    }

    /**
     * Takes the absolute difference, so the order of the two timestamps does not change the
     * result. Returns -1 while either one is unset.
     */
    public long getDuration() {
        if (!isComplete()) {
            return -1;
        }
        return Math.abs(startTime - endTime);
    }

    public void setEnd(long timestamp) {
        endTime = timestamp;
    }
}
