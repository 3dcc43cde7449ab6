/*
 * Forwards each Disposable to target's onSubscribe; target must be assigned before accept is
 * called, as it is used without a null check.
 */
package app.rx.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeConsumer implements Consumer<Disposable> {
    public LifecycleObserver2 target;

    @Override
    public void accept(Disposable disposable) throws Exception {
        target.onSubscribe(disposable);
    }
}
