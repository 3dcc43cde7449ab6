package app.rx.util;

import io.reactivex.disposables.Disposable;

/**
 * Rx lifecycle hooks; each one does nothing by default.
 */
public class LifecycleObserver2<T> {

    /**
     * Called through StartConsumer; does nothing unless overridden.
     */
    public void onStart() {

    }

    public void onSubscribe(Disposable d) {

    }

    /**
     * Hook for releasing resources.
     */
    public void onRelease() {

    }
}
