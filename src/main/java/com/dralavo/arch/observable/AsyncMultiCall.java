package com.dralavo.arch.observable;

/**
 * A task that gives a stream of results to its callback, ended by onComplete or onError.
 */
public interface AsyncMultiCall<T> {

    void enqueue(Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onNext(T result);

        void onError(Throwable error);

        void onComplete();
    }
}
