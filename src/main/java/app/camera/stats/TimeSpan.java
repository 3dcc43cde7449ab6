package app.camera.stats;

public class TimeSpan {
    public long endTime = -1;
    public long startTime = -1;

    public void setEnd(long interval) {
        startTime = interval;
    }

    public boolean isComplete() {
        return -1 != endTime && -1 != startTime;
    }

    /**
     * Clears both fields to -1 so the next pair of records starts a fresh span.
     */
    public void reset() {
        startTime = -1;
        endTime = -1;
    }

    public long getDuration() {
        if (!isComplete()) {
            return -1;
        }
        // Uses the absolute difference, so the result does not depend on which of the two values
        // is larger.
        return Math.abs(startTime - endTime);
    }

    public void setStart(long interval) {
        endTime = interval;
    }
}
