/*
 * Gives milliseconds from System.nanoTime, which is monotonic, either as a long or cut down to an
 * int.
 */
package app.camera.device;

public class TimeUtils {
    public static int monotonicMillisInt() {
        // The cast keeps only the low 32 bits, so the int wraps once the millisecond count passes
        // Integer.MAX_VALUE.
        return (int) (monotonicMillis());
    }

    public static long monotonicMillis() {
        return System.nanoTime() / 1000L / 1000L;
    }
}
