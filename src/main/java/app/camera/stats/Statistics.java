/*
 * Computes the integer mean and the population variance of duration lists, both truncated by long
 * division.
 */
package app.camera.stats;

import java.util.ArrayList;

public class Statistics {
    public static long average(ArrayList<Long> list) {
        long ret = 0;
        long sum = 0l;
        if (list == null || list.isEmpty()) return 0;
        for (long e : list) {
            sum += e;
        }
        ret = sum / list.size();
        return ret;
    }

    /**
     * The list must be non-null. For 1, 2 and 4, the mean truncates to 2, the squared deviations
     * sum to 1 + 0 + 4 = 5, and 5 / 3 gives 1.
     */
    public static long variance(ArrayList<Long> list) {
        long ret = 0;
        long aver = 0l;
        long sum = 0l;
        if (list.isEmpty()) return 0;
        for (long e : list) {
            sum += e;
        }
        aver = sum / list.size();

        sum = 0l;
        for (long e : list) {
            double diff = (double) e - aver;
            sum = (long) (sum + diff * diff);
        }
        ret = sum / list.size();
        return ret;
    }
}
