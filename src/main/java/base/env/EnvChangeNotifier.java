/*
 * Listeners sit in a copy-on-write list, so notifyChanged walks a snapshot, and a listener
 * registered during a notification is not called in that pass.
 */
package base.env;

import com.bi.baseapi.uriprovider.ChangeEnvListener;
import com.bi.baseapi.uriprovider.Env;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered listeners (the Retrofit services) when the environment changes.
 */
public final class EnvChangeNotifier {

    private static final CopyOnWriteArrayList<ChangeEnvListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(ChangeEnvListener listener) {
        // addIfAbsent means a listener registered twice is still called once.
        listeners.addIfAbsent(listener);
    }

    public static void notifyChanged(Env env) {
        for (ChangeEnvListener listener : listeners) {
            listener.changeEnvHost(env);
        }
    }
}
