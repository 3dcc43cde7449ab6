/*
 * Subscribes one Rx source of any of four kinds (Observable, Single, Flowable or Maybe) on the io
 * scheduler, moves its signals to the Android main thread and hands each value or error to a
 * ViewModelCallback as a CacheResult. enqueue() picks the subscribe method from the source's
 * runtime type. Each observer stores its upstream handle through setUpstream so cancel() can stop
 * it, and routes values and terminal signals through deliver and finish. Once the call is done or
 * canceled its callback is null, so dispatch drops anything further.
 */
package app.cache.viewmodel;

import androidx.annotation.MainThread;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

import io.reactivex.Single;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

/**
 * 订阅一个Rx数据源，并把结果回调给ViewModelCallback
 * <p>
 * 每个CacheCall只能enqueue一次
 */
public class CacheCall<T> implements Cancelable {

    public Object source; // 被订阅的数据源
    /**
     * Disposable or Subscription taken from onSubscribe; it stays null until the source is
     * subscribed, and until then cancel() has nothing to dispose.
     */
    public Object upstream;
    /**
     * ViewModelCallback<T>:回调
     */
    public ViewModelCallback<T> callback;
    /**
     * isDone() reports true for either flag, which lets CallQueue prune this call.
     */
    public volatile boolean done = false;
    public volatile boolean canceled = false;

    public CacheCall(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    public CacheCall(Single<T> source) {
        this.source = source;
    }

    /**
     * Callable before enqueue: with no upstream yet only the flags change, and a later enqueue
     * then skips subscribing.
     */
    @Override
    @MainThread
    public void cancel() {
        // Flag and callback are cleared before disposing, so a result already posted to the main
        // thread is dropped by dispatch.
        this.canceled = true;
        this.callback = null;
        Object upstream = this.upstream;
        if (upstream instanceof Disposable) {
            ((Disposable) upstream).dispose();
        }
        else if (upstream instanceof Subscription) {
            ((Subscription) upstream).cancel();
        }
    }

    @Override
    @MainThread
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    @MainThread
    public boolean isDone() {
        return done || canceled;
    }

    public boolean enqueued = false;

    @MainThread
    public void enqueue(ViewModelCallback<T> callback) {
        // The lock makes a second enqueue throw even when it comes from another thread; the flag
        // is set once and never reset.
        synchronized (this) {
            if (this.enqueued) {
                throw new IllegalStateException("ViewModelCall只能enqueue一次");
            }
            this.enqueued = true;
        }

        // A call canceled before enqueue never subscribes and does not keep the callback.
        if (!this.canceled && !this.done) {
            this.callback = callback;

            // 按数据源的类型订阅
            if (source instanceof io.reactivex.Observable) {
                subscribeApi((io.reactivex.Observable) source);
            }
            else if (source instanceof Single) {
                subscribeSingle((Single) source);
            }
            else if (source instanceof io.reactivex.Flowable) {
                subscribeFlowable((io.reactivex.Flowable) source);
            }
            else {
                // Any other source type is cast here and throws ClassCastException if it is not an
                // io.reactivex.Maybe.
                subscribeMaybe((io.reactivex.Maybe) source);
            }
        }
    }

    /**
     * Static helpers that the anonymous observers use to reach this call's state.
     */
    public static Object setUpstream(CacheCall call, Object upstream) {
        call.upstream = upstream;
        return upstream;
    }

    public static void deliver(CacheCall call, CacheResult result) {
        call.dispatch(result);
    }

    public static void finish(CacheCall call) {
        call.markDone();
    }

    /**
     * An Observable may emit many values, each dispatched separately; completion finishes the call
     * without a result, so an empty source never calls back.
     */
    public final void subscribeApi(io.reactivex.Observable<T> apiCall) {
        apiCall.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull T t) {
                    // onNext does not finish the call; only onError or onComplete does.
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {
                    // Deliver before finish: markDone clears the callback, so the reverse order
                    // would drop the error.
                    deliver(CacheCall.this, new CacheResult<>(null, throwable));
                    finish(CacheCall.this);
                }

                @Override
                public void onComplete() {
                    finish(CacheCall.this);
                }
            });
    }

    /**
     * Exactly one result reaches the callback, either a value or an error, and the call is then
     * done.
     */
    public final void subscribeSingle(Single<T> pagedCall) {
        pagedCall.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<T>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onSuccess(@io.reactivex.annotations.NonNull T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                    finish(CacheCall.this);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    deliver(CacheCall.this, new CacheResult<>(null, e));
                    finish(CacheCall.this);
                }
            });
    }

    public final void subscribeFlowable(io.reactivex.Flowable<T> flowable) {
        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new FlowableSubscriber<T>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Subscription s) {
                    // The Subscription is stored so cancel() calls Subscription.cancel instead of
                    // dispose.
                    setUpstream(CacheCall.this, s);
                }

                @Override
                public void onNext(T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                }

                @Override
                public void onError(Throwable throwable) {
                    deliver(CacheCall.this, new CacheResult<>(null, throwable));
                    finish(CacheCall.this);
                }

                @Override
                public void onComplete() {
                    finish(CacheCall.this);
                }
            });
    }

    /**
     * An empty Maybe completes without a result, so the callback is never called for it.
     */
    public final void subscribeMaybe(io.reactivex.Maybe<T> maybe) {
        maybe.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new MaybeObserver<T>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onSuccess(@io.reactivex.annotations.NonNull T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                    finish(CacheCall.this);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    deliver(CacheCall.this, new CacheResult<>(null, e));
                    finish(CacheCall.this);
                }

                @Override
                public void onComplete() {
                    finish(CacheCall.this);
                }
            });
    }

    /**
     * Clearing the callback releases it and makes dispatch ignore any later signal.
     */
    public final void markDone() {
        this.done = true;
        this.callback = null;
    }

    public final void dispatch(CacheResult<T> result) {
        // Both checks block delivery after cancel() or markDone(); the callback runs on the main
        // thread because of observeOn.
        if ((this.callback != null) && !this.canceled) {
            this.callback.onCallback(result);
        }
    }

}
