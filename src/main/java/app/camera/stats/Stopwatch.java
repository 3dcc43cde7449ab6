/*
 * Measures wall-clock milliseconds since construction, so a change to the system clock shifts the
 * result.
 */
package app.camera.stats;

public class Stopwatch {
    public long startTime = 0;

    public Stopwatch() {
        startTime = System.currentTimeMillis();
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }
}
