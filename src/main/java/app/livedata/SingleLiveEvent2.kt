/*
 * Wraps MutableLiveData so that a value set through setValue is forwarded at most once. Every
 * wrapped observer clears the shared pending flag atomically before forwarding, so only the first
 * observer to run receives the value. Later observers, and redelivery after a lifecycle restart,
 * are skipped.
 */
package app.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次setValue的值只会被送达一次
 */
internal class SingleLiveEvent2<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Raise the flag before super.setValue, because dispatch to active observers happens
        // inside that call; if the flag were set afterwards, they would skip this value.
        pending.set(true)
        super.setValue(t)
    }


    companion object Defaults
}
