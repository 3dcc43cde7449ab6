/*
 * Consumer that calls onStart on each LifecycleObserver2 it receives.
 */
package app.rx.util;

import io.reactivex.functions.Consumer;

public final class StartConsumer implements Consumer<LifecycleObserver2> {
    @Override
    public void accept(LifecycleObserver2 observer) throws Exception {
        observer.onStart();
    }
}
