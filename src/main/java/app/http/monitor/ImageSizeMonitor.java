/*
 * Warns, with the request URL and byte count, whenever a response body ends larger than
 * maxImageSize bytes.
 */
package app.http.monitor;

import com.yy.mobile.util.log.MLog;

import okhttp3.Call;
import okhttp3.EventListener;

public class ImageSizeMonitor extends EventListener {
    /**
     * It defaults to 0, so until it is set any non-empty body triggers the warning.
     */
    public long maxImageSize;

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        if (byteCount > maxImageSize) {
            MLog.warn("ImageSizeMonitor", "Warning!!! Image Over Size! %s , %s", call.request().url(), byteCount);
        }
    }
}
