package reactive.call;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Return type of the app's API methods: one request, one parsed body. Subscribing sends the
 * request; an HTTP error or a failed request reaches the observer through onError.
 */
public final class ApiCall<T> extends Observable<T> {

    private final Observable<T> source;

    public ApiCall(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
