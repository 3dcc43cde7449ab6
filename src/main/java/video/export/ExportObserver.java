/*
 * Adapts an RxJava Observer to a smaller callback set: onNext routes to emitValue and onError to
 * onFailure. The completion, progress and extras callbacks do nothing unless a subclass overrides
 * them.
 */
package video.export;

import io.reactivex.Observer;

import java.util.Map;

public abstract class ExportObserver<T> implements Observer<T> {

    public abstract void emitValue(T t);

    public void onProgressValue(int progressValue) {
    }

    public abstract void onFailure(Throwable t);

    @Override
    public void onNext(T t) {
        emitValue(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void onValueWithExtras(T value, Map<String, String> extras) {

    }
}
