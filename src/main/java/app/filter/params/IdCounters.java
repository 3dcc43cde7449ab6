/*
 * Hands out int ids from three separate atomic counters that start at zero.
 */
package app.filter.params;

import java.util.concurrent.atomic.AtomicInteger;

public class IdCounters {

    public static int defaultId = -1;
    public static AtomicInteger sequence = new AtomicInteger(0);
    public static AtomicInteger layerIds = new AtomicInteger(0);
    public static AtomicInteger trackIds = new AtomicInteger(0);

    /**
     * getAndIncrement returns the value before adding one, so calls give 0, then 1.
     */
    public static int nextSequence() {
        return sequence.getAndIncrement();
    }

    public static int nextTrackId() {
        return trackIds.getAndIncrement();
    }

    public static int nextLayerId() {
        return layerIds.getAndIncrement();
    }

    /**
     * The next nextSequence call returns seq.
     */
    public static void setSequence(int seq) {
        sequence.set(seq);
    }
}
