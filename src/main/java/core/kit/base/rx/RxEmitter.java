/*
 * Adapts RxJava's ObservableOnSubscribe to a narrower Emitter. subscribe(ObservableEmitter) wraps
 * the emitter in one that forwards onNext, onError and onComplete unchanged, then passes it to the
 * subclass's subscribe(Emitter). The subclass therefore never sees the ObservableEmitter's
 * disposal state or cancellation hooks.
 */
package core.kit.base.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * An Observable source written against a plain emitter (onNext / onError / onComplete).
 */
public abstract class RxEmitter<T> implements ObservableOnSubscribe<T> {

    public interface Emitter<T> extends io.reactivex.Emitter<T> {
    }

    @Override
    public void subscribe(final ObservableEmitter<T> e) throws Exception {
        subscribe(new Emitter<T>() {
            @Override
            public void onNext(T value) {
                e.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                e.onError(error);
            }

            @Override
            public void onComplete() {
                e.onComplete();
            }
        });
    }

    /**
     * Runs once per subscription. An exception thrown here leaves subscribe(ObservableEmitter),
     * and Observable.create delivers it to the observer as onError.
     */
    public abstract void subscribe(Emitter<T> emitter) throws Exception;
}
