package reactive.call;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Return type of the app's paged API methods (one page per request), a Single so that
 * CacheFetcher can put the page it gets into the cache.
 */
public final class PagedApiCall<T> extends Single<T> {

    private final Single<T> source;

    public PagedApiCall(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
