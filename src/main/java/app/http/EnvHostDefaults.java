/*
 * Chooses the base URL for an EnvHost. A non-empty system property named by
 * ServiceFactory.HOST_PROPERTY overrides everything. Otherwise, non-debuggable builds use the
 * product host, and debuggable builds pick the pre, product or dev host from the environment
 * setting. Also derives a QUIC host from the chosen host.
 */
package app.http;

import app.core.net.ServiceFactory;
import com.bi.baseapi.uriprovider.Env;
import com.bi.basesdk.EnvUriSetting;
import com.bi.basesdk.http.EnvHost;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.CommonUtils;

public final class EnvHostDefaults {

    public static String defaultHost(EnvHost envHost) {
        // The app's one API host setting (see ServiceFactory.HOST_PROPERTY) wins when it is set.
        String setting = System.getProperty(ServiceFactory.HOST_PROPERTY);
        if (setting != null && !setting.isEmpty()) {
            return setting;
        }
        // Non-debuggable builds ignore the environment setting and return productHost.
        if (BasicConfig.getInstance().isDebuggable()) {
            if (EnvUriSetting.getUriSetting() == Env.Product) {
                if (CommonUtils.isEnvProductPre()) {
                    return envHost.preHost();
                } else {
                    return envHost.productHost();
                }
            } else {
                return envHost.devHost();
            }
        } else {
            return envHost.productHost();
        }
    }

    public static String defaultQuicHost(EnvHost envHost) {
        String baseUrl = envHost.host();
        return baseUrl.replace("vidapp-api", "vidapp-api-quic");
    }
}
