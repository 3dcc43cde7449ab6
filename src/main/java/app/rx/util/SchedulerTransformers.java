/*
 * Builds a reusable transformer that subscribes upstream on the io scheduler and delivers its
 * events on the Android main thread, so blocking work stays off the UI thread while results reach
 * it.
 */
package app.rx.util;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Rx线程调度
 * <p>
 */
public class SchedulerTransformers {

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(
                    io.reactivex.Observable<T> upstream) {
                return upstream
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
