/*
 * Wraps single-result and multi-result async calls as an Rx Single and an Observable. Each
 * subscription enqueues the same call object and registers call.cancel as the cancellable, so
 * disposing cancels the call.
 */
package app.cache.task;

import com.dralavo.arch.observable.AsyncCall;
import com.dralavo.arch.observable.AsyncMultiCall;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Runs an async task as an Rx source: the task starts on subscribe and is canceled on dispose.
 */
public class RxTaskRunner {

    public static <T> Single<T> run(AsyncCall<T> call) {
        return Single.create(emitter -> {
            emitter.setCancellable(call::cancel);
            call.enqueue(emitter::onSuccess);
        });
    }

    public static <T> Observable<T> run(AsyncMultiCall<T> call) {
        return Observable.create(emitter -> {
            emitter.setCancellable(call::cancel);
            call.enqueue(new AsyncMultiCall.Callback<T>() {
                @Override
                public void onNext(T result) {
                    emitter.onNext(result);
                }

                @Override
                public void onError(Throwable error) {
                    // tryOnError drops the error when the emitter is already disposed or
                    // terminated, instead of passing it to RxJava's global error handler.
                    emitter.tryOnError(error);
                }

                @Override
                public void onComplete() {
                    emitter.onComplete();
                }
            });
        });
    }
}
