/*
 * AndroidViewModel that runs Rx Observables through its own CallManager and hands their results to
 * callbacks on the main thread.
 */
package app.cache.viewmodel;

import android.app.Application;

import androidx.annotation.Nullable;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

public class AppCacheViewModel extends androidx.lifecycle.AndroidViewModel {

    public CallManager callManager = new CallManager();

    public AppCacheViewModel(Application application) {
        super(application);
    }

    public <T> Cancelable enqueue(io.reactivex.Observable<T> source, @Nullable ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }

    @Override
    public void onCleared() {
        // Cancels every tracked call first, so no callback fires once the ViewModel is cleared.
        callManager.cancelAll();
        super.onCleared();
    }
}
