/*
 * Extends MutableLiveData so that each value set reaches at most one delivery. setValue raises the
 * mPending flag, and each wrapping observer clears the flag with compareAndSet before it forwards
 * the value. The first active observer to get the change consumes it. Other observers, and any
 * re-delivery after a lifecycle restart, find the flag already cleared and get nothing, which is
 * why observe warns when an observer is already active.
 */
package com.ai.nuwa.material.edit.bean;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG = "SingleLiveEvent";


    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the underlying live data, forwarding only pending values
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // The atomic swap from true to false lets exactly one wrapper forward each set
                // value; any later dispatch finds false and drops it.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is raised before super.setValue because the base class dispatches to the
        // wrapping observers during that call, and they test the flag.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        // Sends null through the same pending path, so it is delivered once like any other value.
        setValue(null);
    }
}
