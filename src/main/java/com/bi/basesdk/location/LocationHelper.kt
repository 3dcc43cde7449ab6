/*
 * Turns Android location provider callbacks into a result for an RxJava SingleEmitter, taken
 * either from a provider's cached last-known fix or from live updates. Listeners registered by
 * requestLocationUpdates go into one shared list. The first non-null fix any of them receives is
 * stored in lastLocation and passed to the emitter. It then triggers removeLocationListeners,
 * which unregisters every listener in that list and cancels timeoutTask, which callers set after
 * registering listeners. LocationException carries a numeric type so subscribers can tell a
 * timeout apart from having no usable provider.
 */
package com.bi.basesdk.location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.task.TaskJobHolder
import io.reactivex.SingleEmitter
import tv.athena.klog.api.KLog

object LocationHelper {

    private const val TAG = "LocationHelper"

    /**
     * Every listener registered through requestLocationUpdates across pending requests;
     * removeLocationListeners unregisters and empties it as a whole.
     */
    private val listeners = mutableListOf<LocationListener>()

    /**
     * Most recent non-null fix, from either a cached lookup or a live update; only writable inside
     * this object.
     */
    var lastLocation: Location? = null
        private set

    /**
     * Delayed timeout job for the current request; removeLocationListeners cancels it so a timeout
     * does not fire after a fix arrived.
     */
    var timeoutTask: TaskJobHolder? = null

    class SingleLocationListener(
        private val emitter: SingleEmitter<Location?>,
        private val manager: LocationManager
    ) : LoggingLocationListener() {

        /**
         * A null update is only logged by the superclass and leaves this listener registered; a
         * non-null fix is recorded, emitted, and then all tracked listeners, this one included,
         * are removed.
         */
        override fun onLocationChanged(location: Location?) {
            super.onLocationChanged(location)
            if (location != null) {
                lastLocation = location
                emitter.onSuccess(location)
                removeLocationListeners(manager)
            }
        }
    }

    /**
     * Base listener that only logs each callback; subclasses call super to keep the log line.
     */
    open class LoggingLocationListener : LocationListener {

        override fun onLocationChanged(location: Location?) {
            KLog.i(TAG, "onLocationChanged $location")
        }

        override fun onProviderDisabled(provider: String?) {
            KLog.i(TAG, "onProviderDisabled provider = $provider")
        }

        override fun onProviderEnabled(provider: String?) {
            KLog.i(TAG, "onProviderEnabled provider = $provider")
        }

        @Suppress("DEPRECATION")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            KLog.i(
                TAG,
                "onStatusChanged provider = $provider, status = $status, extras = $extras"
            )
        }
    }

    /**
     * Registers a live listener only when provider appears in providers and returns whether one
     * was added; 0 ms and 0 m ask for updates as often as the provider supplies them, and the
     * listener is tracked before registration so removeLocationListeners can reach it.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        manager: LocationManager,
        emitter: SingleEmitter<Location?>,
        provider: String,
        providers: List<String>
    ): Boolean {
        if (providers.contains(provider)) {
            KLog.i(TAG, "requestLocationUpdates $provider")
            val listener = SingleLocationListener(emitter, manager)
            listeners.add(listener)
            manager.requestLocationUpdates(provider, 0L, 0f, listener)
            return true
        }

        return false
    }

    /**
     * Returns true after emitting the provider's cached fix; if the provider is unlisted or has no
     * cache it returns false without touching the emitter, so the caller can try the next
     * provider.
     */
    @SuppressLint("MissingPermission")
    fun tryLastKnownLocation(
        manager: LocationManager,
        emitter: SingleEmitter<Location?>,
        provider: String,
        providers: List<String>
    ): Boolean {
        KLog.i(TAG, "emitterLocationCache $provider, providers = $providers")
        val location: Location? =
            if (providers.contains(provider)) manager.getLastKnownLocation(provider) else null
        if (location != null) {

            KLog.i(TAG, "getLastKnownLocation $provider, $location")

            lastLocation = location
            emitter.onSuccess(location)

            return true
        }

        return false
    }

    /**
     * Called both when a first fix arrives and when the timeout fires, so whichever happens first
     * tears down all listeners.
     */
    fun removeLocationListeners(manager: LocationManager) {
        KLog.i(TAG, "removeLocationListener size = ${listeners.size}")
        for (listener in listeners) {
            manager.removeUpdates(listener)
        }
        listeners.clear()
        timeoutTask?.cancel()
    }

    /**
     * Error handed to the emitter: TIMEOUT (13) when no fix came within the delay, DISABLE (14)
     * when no listener could be registered.
     */
    data class LocationException(
        val type: Int,
        override val message: String
    ) : RuntimeException(message) {
        companion object {
            const val TIMEOUT = 13
            const val DISABLE = 14
        }
    }
}
