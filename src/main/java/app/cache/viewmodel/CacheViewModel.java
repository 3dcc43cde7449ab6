package app.cache.viewmodel;

import b.b.h0;
import b.q.u;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

import e.a.g_2;

public class CacheViewModel extends u {

    public CallManager callManager = new CallManager();

    /**
     * Both overloads share one CallManager, so b() cancels calls from either.
     */
    public <T> Cancelable enqueue(e.a.e_2<T> source, @h0 ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }

    /**
     * Cancels every tracked call first, so no callback is delivered after this runs.
     */
    @Override
    public void b() {
        callManager.cancelAll();
        super.b();
    }

    public <T> Cancelable enqueue(g_2<T> source, @h0 ViewModelCallback<T> callback) {
        return callManager.enqueue(source, callback);
    }
}
