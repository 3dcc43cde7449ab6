package app.cache.viewmodel;

import android.app.Application;

import b.b.h0;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

public class AppCacheViewModel extends b.q.b_2 {

    public CallManager callManager = new CallManager();

    public AppCacheViewModel(Application application) {
        super(application);
    }

    public <T> Cancelable enqueue(e.a.e_2<T> source, @h0 ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }

    /**
     * Cancels every call enqueued through this model before the superclass cleanup, so no callback
     * fires afterwards.
     */
    @Override
    public void b() {
        callManager.cancelAll();
        super.b();
    }
}
