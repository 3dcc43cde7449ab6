/*
 * Shows text through a single static Toast that all three show methods share. The toast is created
 * lazily with the toast_no_image layout, using the stored context or, failing that, the app
 * context from BasicConfig. It is wrapped by SafeToast before first use. Each call writes its text
 * into tv_content, centers the toast, sets its duration and shows it. Only
 * showResourceWithDuration rebuilds a toast whose view has no parent and skips calls that arrive
 * too soon.
 */
package app.prompt;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bi.baseui.R;
import com.yy.mobile.config.BasicConfig;

/**
 * 吐丝工具
 *
 */
public class ToastUtil {

    /**
     * Shared by every show method, so text set by one call replaces what an earlier call put in
     * the same view.
     */
    public static Toast toast;
    /**
     * Wall-clock milliseconds of the last show done by showResourceWithDuration; the text methods
     * never update it. It starts at 0, so the first call always shows.
     */
    public static long lastShownTime;

    public static Context context;

    /**
     * 设置setContext
     *
     * @param context context
     */
    public static void setContext(Context context) {
        ToastUtil.context = context;
    }

    /**
     * 展示资源
     *
     * @param resId resId
     */
    public static void showResource(int resId) {
        showResourceWithDuration(resId, Toast.LENGTH_LONG);
    }

    /**
     * 展示资源持续时间
     *
     * @param resId    resId
     * @param duration duration
     */
    public static void showResourceWithDuration(int resId, int duration) {
        // A new toast is built when none exists yet, or when its view exists but has no parent.
        if (toast == null || (toast.getView() != null && toast.getView().getParent() == null)) {
            if (context == null) {
                setContext(BasicConfig.getInstance().getAppContext());
            }
            toast = new Toast(context);
            // The return value is not needed because wrapToast changes this instance in place.
            SafeToast.wrapToast(toast);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_no_image, null);
            toast.setView(layout);
        }
        TextView tv_content = toast.getView().findViewById(R.id.tv_content);
        tv_content.setText(resId);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        long now = System.currentTimeMillis();
        long LONG_TIME_OUT = 3500L;
        long SHORT_TIME_OUT = 2500L;
        // Toast.LENGTH_LONG maps to 3500 ms; any other duration value maps to 2500 ms.
        long timeout = duration == Toast.LENGTH_LONG ? LONG_TIME_OUT : SHORT_TIME_OUT;
        // For example, with LENGTH_LONG, a last show at 10000 ms and now at 12000 ms, 2000 is not
        // above 3500, so show is skipped. The text was still updated on the view. lastShownTime
        // changes only when a show actually happens.
        if (now - lastShownTime > timeout) {
            toast.show();
            lastShownTime = now;
        }
    }

    /**
     * 展示文本框
     *
     * @param resString resString
     */
    public static void showText(String resString) {
        // Unlike showResourceWithDuration, this reuses an existing toast even when its view has no
        // parent. It also always shows, with no throttle, at LENGTH_SHORT.
        if (toast == null) {
            if (context == null) {
                setContext(BasicConfig.getInstance().getAppContext());
            }
            toast = new Toast(context);
            SafeToast.wrapToast(toast);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_no_image, null);
            toast.setView(layout);
        }
        TextView tv_content = toast.getView().findViewById(R.id.tv_content);
        tv_content.setText(resString);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 展示文本框持续时间
     *
     * @param resString resString
     * @param duration  duration
     */
    public static void showTextWithDuration(String resString, int duration) {
        // Same as showText except the caller picks the duration; no throttle applies and
        // lastShownTime is not updated.
        if (toast == null) {
            if (context == null) {
                setContext(BasicConfig.getInstance().getAppContext());
            }
            toast = new Toast(context);
            SafeToast.wrapToast(toast);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.toast_no_image, null);
            toast.setView(layout);
        }
        TextView tv_content = toast.getView().findViewById(R.id.tv_content);
        tv_content.setText(resString);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

}
