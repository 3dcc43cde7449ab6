/*
 * Detects a shake by counting strong accelerometer swings whose direction reverses on an axis.
 * start registers for accelerometer events at UI rate and resets the counters. onSensorChanged
 * drops events that come too close together and counts a swing when an axis passes the threshold
 * with a sign opposite to that axis's last counted value. checkShake fires the listener once
 * enough swings build up, and resets the count when none have arrived within the time window. stop
 * unregisters the listener.
 */
package com.bi.baseui.detector;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class ShakeDetector implements SensorEventListener {

    public final ShakeListener listener;
    /**
     * Multiplied by 8 in checkShake to give the number of counted swings needed to fire onShake.
     */
    public int shakeCountThreshold;

    /**
     * The minimum acceleration needed to count as a shake motion
     */
    private static final float ACCELERATION_THRESHOLD = 13.042845F;

    /**
     * The minimum number of milliseconds between sensor events to consider
     */
    public static final long MIN_SHAKE_INTERVAL_NANOS = TimeUnit.NANOSECONDS.convert(20, TimeUnit.MILLISECONDS);

    /**
     * The time window in which shake movements are aggregated
     */
    public static final float SHAKE_WINDOW_NANOS = TimeUnit.NANOSECONDS.convert(3, TimeUnit.SECONDS);

    /**
     * Timestamps are SensorEvent nanoseconds; the window is measured from the last counted swing.
     */
    public long lastShakeTimestamp;
    public int shakeCount;
    public long lastEventTimestamp;
    /**
     * The per-axis value from the last counted swing; its sign decides whether the next swing on
     * that axis is a reversal.
     */
    public float lastAccelX;
    public float lastAccelY;
    public float lastAccelZ;

     @Nullable
    public SensorManager sensorManager;

    /**
     * A <code>SensorEventListener</code> which invokes a callback
     * if a shake motion is detected.
     *
     */
    public ShakeDetector(ShakeListener listener) {
        // A threshold of 1 means 8 counted swings trigger onShake.
        this(listener,1);
    }

    /**
     * A <code>SensorEventListener</code> which invokes a callback
     * if a shake motion is detected.
     *
     */
    public ShakeDetector(ShakeListener listener, int threshold) {
        this.listener = listener;
        shakeCountThreshold = threshold;
    }

    /**
     * Start listening for shake motions.
     *
     * @param sensorManager used to access the device's accelerometer
     */
    public void start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // With no accelerometer, it returns without registering and leaves sensorManager null, so
        // stop does nothing.
        if (accelerometer == null) {
            return;
        }
        this.sensorManager = sensorManager;
        // The first event then gives a large interval, so it is never dropped by the
        // minimum-interval check.
        lastEventTimestamp = -1;
        this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        lastShakeTimestamp = 0;
        reset();
    }

    /**
     * Stop listening for shake motions.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        long timestamp = event.timestamp;
        // Events less than 20 ms after the last accepted one return early without updating
        // lastEventTimestamp, so the gap is measured from the last accepted event.
        long interval = timestamp - lastEventTimestamp;
        if (interval < MIN_SHAKE_INTERVAL_NANOS) {
            return;
        }
        float accelX = event.values[0];
        float accelY = event.values[1];
        // Gravity is subtracted from Z, so a device lying still gives about 0 on every axis.
        float accelZ = event.values[2] - SensorManager.STANDARD_GRAVITY;
        lastEventTimestamp = timestamp;
        // The product is <= 0 when the sign flips or the last value is 0, so the first swing after
        // reset counts. Only the first qualifying axis, X then Y then Z, is counted per event.
        if (exceedsThreshold(accelX) && lastAccelX * accelX <= 0) {
            countShake(event.timestamp);
            lastAccelX = accelX;
        } else if (exceedsThreshold(accelY) && lastAccelY * accelY <= 0) {
            countShake(event.timestamp);
            lastAccelY = accelY;
        } else if (exceedsThreshold(accelZ) && lastAccelZ * accelZ <= 0) {
            countShake(event.timestamp);
            lastAccelZ = accelZ;
        }
        checkShake(event.timestamp);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void countShake(long timestamp) {
        lastShakeTimestamp = timestamp;
        shakeCount++;
    }

    public final void reset() {
        shakeCount = 0;
        lastAccelX = 0;
        lastAccelY = 0;
        lastAccelZ = 0;
    }

    public final boolean exceedsThreshold(float accel) {
        return Math.abs(accel) > ACCELERATION_THRESHOLD;
    }

    public final void checkShake(long timestamp) {
        // Example: threshold 2 needs shakeCount >= 16. Resetting before the callback starts the
        // next shake from zero.
        if (shakeCount >= shakeCountThreshold * 8) {
            reset();
            listener.onShake();
        }
        // If more than 3 seconds pass since the last counted swing, the partial count is dropped.
        if (timestamp - lastShakeTimestamp > SHAKE_WINDOW_NANOS) {
            reset();
        }
    }

    /**
     * Listener interface
     */
    public interface ShakeListener {
        void onShake();
    }
}
