/*
 * Flags a call as rapid when it follows the previous call within an interval, 500 ms by default.
 */
package c.d.h.b.util;

public class ClickThrottle {

    public static long lastCallTime = 0;

    public static boolean isRapidClick() {
        return isRapidClick(500);
    }

    /**
     * Each call updates lastCallTime, even a call that counts as rapid. A gap of zero or less
     * returns false.
     */
    public static boolean isRapidClick(long interval) {
        long current = System.currentTimeMillis();
        long lastInterval = current - lastCallTime;
        lastCallTime = current;
        return 0 < lastInterval && lastInterval < interval;
    }
}
