/*
 * Holds a popup tip window together with a handler and a runnable that closes it. Code elsewhere
 * sets tipWindow and then runs dismissTipRunnable through handler. The runnable closes the window
 * if it is showing and then clears the field. The handler is built with Handler's no-argument
 * constructor, so it binds to the Looper of the thread that constructs PromptUtil, and that thread
 * must have one.
 */
package app.prompt;

import android.os.Handler;
import android.widget.PopupWindow;

import com.yy.mobile.util.log.MLog;

import tv.athena.klog.api.KLog;

public class PromptUtil {

    public PopupWindow tipWindow = null;

    public Handler handler;

    public Runnable dismissTipRunnable;

    public PromptUtil() {
        handler = new Handler();
        // Dismisses the tip window when posted to handler
        dismissTipRunnable = new Runnable() {
            @Override
            public void run() {
                if (tipWindow == null) {
                    return;
                }
                MLog.debug("PromptUtil", "dismissTipRunnable");
                try {
                    // Dismissing only while the window is showing avoids calling dismiss on a
                    // window that was never shown or is already gone; any exception here is
                    // logged, not thrown.
                    if (tipWindow.isShowing()) {
                        tipWindow.dismiss();
                    }
                } catch (Exception e) {
                    KLog.e("PromptUtil", "dismissTipRunnable error", e);
                } finally {
                    // The field is cleared in finally, so it is reset even when dismiss throws. A
                    // second run of the same runnable then returns early at the null check.
                    tipWindow = null;
                }
            }
        };
    }

}
