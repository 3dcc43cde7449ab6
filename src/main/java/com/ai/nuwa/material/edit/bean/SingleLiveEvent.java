package com.ai.nuwa.material.edit.bean;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import b.b.d0;
import b.b.g0;
import b.b.h0;
import b.q.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends k_2<T> {
    public static final String TAG = "SingleLiveEvent";


    /**
     * True once a value is set and not yet delivered; the first wrapper to see it clears it.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @d0
    @Override
    public void observe(@g0 LifecycleOwner owner, @g0 final Observer<? super T> observer) {
        // More observers can register, but each value reaches only the one whose wrapper clears
        // mPending first.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the underlying live data, forwarding only pending values
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@h0 T t) {
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @d0
    @Override
    public void setValue(@h0 T t) {
        // The flag is raised before the value is passed on, so the wrapper sees the value as
        // pending.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @d0
    public void call() {
        setValue(null);
    }
}
