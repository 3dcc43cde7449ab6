package core.kit.download.api;

import android.content.Context;

import com.dralavo.commonutil.system.RuntimeContext;

/**
 * Whether a network is up; without a context it asks with the application's.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        Context c = context != null ? context : RuntimeContext.getApplicationContext();
        return c != null && tv.athena.util.NetworkUtils.isNetworkConnected(c);
    }
}
