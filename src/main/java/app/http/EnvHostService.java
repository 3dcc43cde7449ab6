/*
 * Retrofit service base that pins its host set to EnvHosts.getDefault(). The no-argument
 * constructor also registers for environment-change notifications.
 */
package app.http;

import com.bi.basesdk.http.EnvHost;

public abstract class EnvHostService<T> extends RetrofitService<T> {

    public EnvHostService() {
        this(true);
    }

    @Override
    public final EnvHost getEnvHost() {
        return EnvHosts.getDefault();
    }

    public EnvHostService(boolean isAddListener) {
        super(isAddListener);
    }
}
