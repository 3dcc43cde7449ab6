/*
 * Ties a ShakeDetector, built with the given callback, to the host's lifecycle. It is started with
 * the system SensorManager on ON_RESUME and stopped on ON_PAUSE. The observer is registered only
 * when the context is a LifecycleOwner.
 */
package com.bi.baseui.detector

import android.content.Context
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ShakeDetectorWrapper(context: Context, callback: () -> Unit) : LifecycleObserver {
    private val sensorManager: SensorManager
    private val shakeDetector: ShakeDetector

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector = ShakeDetector(callback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        shakeDetector.start(sensorManager)
    }

    /**
     * Handles ON_PAUSE despite its name, so detection is paired with the resume/pause window.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onStop() {
        shakeDetector.stop()
    }

}
