package app.cache.viewmodel;

import b.b.d0;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

import e.a.g_2;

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
    public Object upstream;
    /**
     * ViewModelCallback<T>:回调
     */
    public ViewModelCallback<T> callback;
    /**
     * Volatile because cancel() and the subscriber callbacks can run on different threads.
     */
    public volatile boolean done = false;
    public volatile boolean canceled = false;

    public CacheCall(e.a.e_2<T> source) {
        this.source = source;
    }

    public CacheCall(g_2<T> source) {
        this.source = source;
    }

    /**
     * Clears the callback before disposing, so a result already in flight is dropped by dispatch
     * instead of delivered.
     */
    @Override
    @d0
    public void cancel() {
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
    @d0
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    @d0
    public boolean isDone() {
        // A canceled call counts as done, so CallQueue prunes it like a finished one.
        return done || canceled;
    }

    public boolean enqueued = false;

    @d0
    public void enqueue(ViewModelCallback<T> callback) {
        // Only the flag check is locked. A second enqueue throws even if the first one never
        // subscribed.
        synchronized (this) {
            if (this.enqueued) {
                throw new IllegalStateException("ViewModelCall只能enqueue一次");
            }
            this.enqueued = true;
        }

        // A call canceled or finished before enqueue never subscribes, and its callback is not
        // kept.
        if (!this.canceled && !this.done) {
            this.callback = callback;

            // 按数据源的类型订阅
            if (source instanceof e.a.e_2) {
                subscribeApi((e.a.e_2) source);
            }
            else if (source instanceof g_2) {
                subscribeSingle((g_2) source);
            }
            else if (source instanceof e.a.b_2) {
                subscribeFlowable((e.a.b_2) source);
            }
            else {
                // Any other source type is cast here and throws ClassCastException if it is not an
                // e.a.c_2.
                subscribeMaybe((e.a.c_2) source);
            }
        }
    }

    /**
     * Keeps the handle that cancel() later disposes. It is set only once onSubscribe runs.
     */
    public static Object setUpstream(CacheCall call, Object upstream) {
        call.upstream = upstream;
        return upstream;
    }

    /**
     * Goes through dispatch so the canceled and null-callback checks apply to every result.
     */
    public static void deliver(CacheCall call, CacheResult result) {
        call.dispatch(result);
    }

    public static void finish(CacheCall call) {
        call.markDone();
    }

    public final void subscribeApi(e.a.e_2<T> apiCall) {
        apiCall.subscribeOn(e.a.s.a_2.b())
            .observeOn(e.a.h.c.a_2.a())
            .subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(@e.a.i.e_2 Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onNext(@e.a.i.e_2 T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                }

                @Override
                public void onError(@e.a.i.e_2 Throwable throwable) {
                    deliver(CacheCall.this, new CacheResult<>(null, throwable));
                    finish(CacheCall.this);
                }

                @Override
                public void onComplete() {
                    finish(CacheCall.this);
                }
            });
    }

    public final void subscribeSingle(g_2<T> pagedCall) {
        pagedCall.b(e.a.s.a_2.b())
            .a(e.a.h.c.a_2.a())
            .subscribe(new SingleObserver<T>() {
                @Override
                public void onSubscribe(@e.a.i.e_2 Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onSuccess(@e.a.i.e_2 T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                    finish(CacheCall.this);
                }

                @Override
                public void onError(@e.a.i.e_2 Throwable e) {
                    deliver(CacheCall.this, new CacheResult<>(null, e));
                    finish(CacheCall.this);
                }
            });
    }

    public final void subscribeFlowable(e.a.b_2<T> flowable) {
        flowable.subscribeOn(e.a.s.a_2.b())
            .observeOn(e.a.h.c.a_2.a())
            .subscribe(new FlowableSubscriber<T>() {
                @Override
                public void onSubscribe(@e.a.i.e_2 Subscription s) {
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

    public final void subscribeMaybe(e.a.c_2<T> maybe) {
        maybe.b(e.a.s.a_2.b())
            .a(e.a.h.c.a_2.a())
            .subscribe(new MaybeObserver<T>() {
                @Override
                public void onSubscribe(@e.a.i.e_2 Disposable d) {
                    setUpstream(CacheCall.this, d);
                }

                @Override
                public void onSuccess(@e.a.i.e_2 T t) {
                    deliver(CacheCall.this, new CacheResult<>(t, null));
                    finish(CacheCall.this);
                }

                @Override
                public void onError(@e.a.i.e_2 Throwable e) {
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
     * Dropping the callback releases it, and any late result is then ignored.
     */
    public final void markDone() {
        this.done = true;
        this.callback = null;
    }

    public final void dispatch(CacheResult<T> result) {
        if ((this.callback != null) && !this.canceled) {
            this.callback.onCallback(result);
        }
    }

}
