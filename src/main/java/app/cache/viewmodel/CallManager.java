/*
 * Creates a CacheCall for each source, keeps it in a shared queue and starts it, so cancelAll()
 * can cancel every call this manager started. The queue's list is created on the first add. Once
 * it holds five or more calls, it is pruned of finished or canceled ones.
 */
package app.cache.viewmodel;

import com.dralavo.arch.viewmodel.Cancelable;
import com.dralavo.arch.viewmodel.ViewModelCallback;

import io.reactivex.Single;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CallManager {
    public CallQueue queue = new CallQueue();

    public static class CallQueue {

        public List<CacheCall> calls;

        public void add(CacheCall call) {
            if (call == null) return;
            if (calls == null) {
                synchronized (this) {
                    if (calls == null) calls = new LinkedList<>();
                }
            }
            // Example: with five calls of which three are done, the list shrinks to two and the
            // new call makes three; if none are done, nothing is removed and the list grows past
            // five.
            if (calls.size() >= 5) {
                synchronized (this) {
                    Iterator<CacheCall> it = calls.iterator();
                    while (it.hasNext()) {
                        if (it.next().isDone()) it.remove();
                    }
                }
            }
            synchronized (this) {
                this.calls.add(call);
            }
        }

        public void cancelAll() {
            if (this.calls == null) return;
            synchronized (this) {
                for (CacheCall call : this.calls) {
                    // 直接cancel()里面包括isDone()状态
                    call.cancel();
                }
                // The list is emptied after cancelling, so a later add starts from zero entries.
                this.calls.clear();
            }
        }
    }

    public <T> Cancelable enqueue(io.reactivex.Observable<T> source, ViewModelCallback<T> callback) {
        CacheCall<T> call = new CacheCall<>((source));
        // The call is queued before it subscribes, so cancelAll() can reach it as soon as its work
        // starts.
        queue.add(call);
        call.enqueue(callback);
        return call;
    }

    public <T> Cancelable enqueue(Single<T> source, ViewModelCallback<T> callback) {
        CacheCall<T> call = new CacheCall<>((source));
        queue.add(call);
        call.enqueue(callback);
        return call;
    }

    public void cancelAll() {
        this.queue.cancelAll();
    }
}
