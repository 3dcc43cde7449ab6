package resource.selector.util;

import tv.athena.klog.api.KLog;

/**
 * Usage events of the resource selector, written to the log.
 */
public class ResourceStats {
    public static void reportOnlineClick() {
        KLog.i("ResourceStats", "resource selector: online button clicked");
    }
}
