/*
 * Handler whose dispatchMessage catches and logs any Exception or Error thrown while a message is
 * handled, so a failing callback does not propagate out of the looper thread.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.log.MLog;

public class SafeDispatchHandler extends Handler {

    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    public SafeDispatchHandler() {
    }

    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            MLog.error("SafeDispatchHandler", e.getMessage(), e);
        } catch (Error e) {
            MLog.error("SafeDispatchHandler", e.getMessage(), e);
        }
    }

}
