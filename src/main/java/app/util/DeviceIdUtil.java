package app.util;

import com.dralavo.commonutil.system.RuntimeContext;
import com.yy.hiidostatis.api.WellatoSDK;

/**
 * Wellato device id, or an empty string when none is available.
 */
public class DeviceIdUtil {
    public static String getHdid2() {
        // A null id from the SDK becomes an empty string, so callers never get null.
        String hdId = WellatoSDK.instance().getHdid(RuntimeContext.getContext());
        return hdId == null ? "" : hdId;
    }
}
