package app.rx.util;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Rx线程调度
 * <p>
 */
public class SchedulerTransformers {

    /**
     * For use with compose: subscribeOn sets where upstream runs, observeOn where downstream
     * receives.
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(
                    e.a.e_2<T> upstream) {
                return upstream
                        .subscribeOn(e.a.s.a_2.b())
                        .observeOn(e.a.h.c.a_2.a());
            }
        };
    }
}
