/*
 * Collects camera timing measurements per category into buckets, then logs them or writes them to
 * a file. Callers mark start and end timestamps for a category index. A bucket pairs them in a
 * TimeSpan, and once both are set it stores the duration in that category's list and clears the
 * span. SummaryTask and DumpTask read the buckets through getBuckets, either to log averages or to
 * write rows to a file. Category indexes double as positions in CATEGORY_NAMES, so logging expects
 * values 0 to 4.
 */
package app.camera.stats;

import app.log.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CameraStats {
    /**
     * Indexed by the category key when logging, so a category outside 0 to 4 makes logSummary
     * throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] CATEGORY_NAMES = {"open", "preview", "total", "switch", "camera2Dect"};
    public static CameraStats instance = null;
    public StatsBucket[] buckets = new StatsBucket[3];

    static {
        String[] bucketNames = {"camera1_domain",
                "camera2_domain", "camera_unknown",
        };
    }

    public CameraStats() {
        buckets[0] = new StatsBucket();
        buckets[1] = new StatsBucket();
        buckets[2] = new StatsBucket();
    }

    /**
     * Creates the shared instance lazily on the first call, and the second null check runs under
     * the class lock.
     */
    public static CameraStats getInstance() {
        if (instance == null) {
            synchronized (CameraStats.class) {
                if (instance == null) {
                    instance = new CameraStats();
                }
            }
        }
        return instance;
    }

    public static StatsBucket[] getBuckets(CameraStats stats) {
        return stats.buckets;
    }

    public final StatsBucket getBucket(int level) {
        return buckets[level];
    }

    /**
     * Both record methods always use bucket 2, and both are synchronized on this object.
     */
    public synchronized void recordStart(int category, long timestamp) {
        getBucket(2).recordStart(category, timestamp);
    }

    public synchronized void recordEnd(int category, long timestamp) {
        getBucket(2).recordEnd(category, timestamp);
    }

    public static final class StatsBucket {
        /**
         * TreeMap keeps categories in ascending key order, which fixes the log order in summaries
         * and the column order in dumps.
         */
        public Map<Integer, TimeSpan> spansByCategory = new TreeMap<>();
        public Map<Integer, ArrayList<Long>> durationsByCategory = new TreeMap<>();

        /**
         * Creates and registers an empty list on first use, so every caller gets the same list
         * object for a category and can append to it.
         */
        public final ArrayList<Long> getDurations(int category) {
            ArrayList<Long> durs = durationsByCategory.get(category);
            if (durs == null) {
                durs = new ArrayList<>();
                durationsByCategory.put(category, durs);
            }
            return durs;
        }

        /**
         * Returns TimeSpan for category, creating it if necessary.
         */
        public final TimeSpan getSpan(int category) {
            TimeSpan span = spansByCategory.get(category);
            if (span == null) {
                span = new TimeSpan();
                spansByCategory.put(category, span);
            }
            return span;
        }

        public void recordStart(int category, long timestamp) {
            TimeSpan span = getSpan(category);
            span.setStart(timestamp);
        }

        public void addDuration(int category, long duration) {
            ArrayList<Long> durations = getDurations(category);
            durations.add(duration);
        }

        /**
         * A duration is stored only when an end completes a span that already has a start. For
         * example, start 100 then end 350 appends 250 and resets the span. An end with no start
         * stays pending, and a later recordStart does not complete it, because only this method
         * checks completion.
         */
        public void recordEnd(int category, long timestamp) {
            TimeSpan span = getSpan(category);
            span.setEnd(timestamp);

            if (span.isComplete()) {
                addDuration(category, span.getDuration());
                span.reset();
            }
        }

        /**
         * For each category in ascending key order, logs the truncated average and variance and
         * then every stored duration. Does nothing when no durations were recorded.
         */
        public void logSummary() {
            if (durationsByCategory.isEmpty()) {
                return;
            }

            for (Map.Entry<Integer, ArrayList<Long>> entry : durationsByCategory.entrySet()) {
                Logger.info(this, "[camera] " + CATEGORY_NAMES[entry.getKey()] +
                        " average: " + Statistics.average(entry.getValue()) +
                        " variance: " + Statistics.variance(entry.getValue()));
                StringBuilder m = new StringBuilder("[camera] " + CATEGORY_NAMES[entry.getKey()] + " details: ");
                for (long item : entry.getValue()) {
                    m.append(" ").append(item);
                }
                Logger.info(this, m.toString());
            }

        }


        /**
         * Writes the duration lists transposed: row i joins the i-th duration of each category in
         * ascending key order, each followed by a | character. For example, category 0 holding 10
         * and 20 and category 1 holding 5 give the rows 10|5| and 20|. A failed write is printed
         * and the remaining rows are still tried.
         */
        public void dumpToStream(FileOutputStream fos) {
            ArrayList<String> context = new ArrayList<>();
            String record;

            for (Map.Entry<Integer, ArrayList<Long>> entry : durationsByCategory.entrySet()) {
                ArrayList<Long> elems = entry.getValue();
                for (int i = 0; i < elems.size(); i++) {
                    if (i < context.size()) {
                        Logger.info(this, "[camera] original context[i]: " + context.get(i));
                        context.set(i, context.get(i) + elems.get(i) + "|");
                        Logger.info(this, "[camera] set context[i]: " + context.get(i));
                    } else {
                        context.add(elems.get(i) + "|");
                        Logger.info(this, "[camera] insert context[i]: " + context.get(i));
                    }
                }
            }
            for (String entry : context) {
                record = entry;
                try {
                    fos.write((record + "\n").getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
