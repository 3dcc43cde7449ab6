/*
 * ViewModel that runs Observable or Single sources through one CallManager and returns each call
 * as a Cancelable.
 */
package app.cache.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

import io.reactivex.Single;

public class CacheViewModel extends ViewModel {

    public CallManager callManager = new CallManager();

    /**
     * Both overloads share one CallManager, so onCleared() cancels calls from either.
     */
    public <T> Cancelable enqueue(io.reactivex.Observable<T> source, @Nullable ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }

    @Override
    public void onCleared() {
        callManager.cancelAll();
        super.onCleared();
    }

    /**
     * A Single delivers one value or error and then finishes the call, unlike an Observable, which
     * may deliver many.
     */
    public <T> Cancelable enqueue(Single<T> source, @Nullable ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }
}
