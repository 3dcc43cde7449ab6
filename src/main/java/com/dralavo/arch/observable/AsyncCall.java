package com.dralavo.arch.observable;

/**
 * A task that gives one result to its callback.
 */
public interface AsyncCall<T> {

    void enqueue(Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onSuccess(T result);
    }
}
