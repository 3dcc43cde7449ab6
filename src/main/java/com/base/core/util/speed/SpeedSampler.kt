package com.base.core.util.speed

import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock

/**
 * Download speed (bytes per second) of this app, measured from its received-byte count over
 * windows of at least intervalMs and smoothed across windows.
 */
class SpeedSampler(private val intervalMs: Long) {
    private var lastBytes = -1L
    private var lastTime = 0L
    private var speed = 0L

    /**
     * The smoothed speed, 0 until a first window has passed. A finished window weighs [weight]
     * against the speed before it.
     */
    @Synchronized
    fun getSpeed(weight: Float): Long {
        val bytes = TrafficStats.getUidRxBytes(Process.myUid())
        val now = SystemClock.elapsedRealtime()
        if (bytes < 0) {
            return 0L
        }
        if (lastBytes < 0) {
            lastBytes = bytes
            lastTime = now
            return speed
        }
        val elapsed = now - lastTime
        if (elapsed >= intervalMs && elapsed > 0) {
            val current = (bytes - lastBytes) * 1000L / elapsed
            speed = if (speed <= 0L) current else (speed * (1f - weight) + current * weight).toLong()
            lastBytes = bytes
            lastTime = now
        }
        return speed
    }

    @Synchronized
    fun reset() {
        lastBytes = -1L
        speed = 0L
    }
}
