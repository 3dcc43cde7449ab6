/*
 * Each of the six methods builds a LENGTH_LONG toast from RuntimeContext's context, using either
 * text or a string resource id. Each passes the toast through SafeToast.applySafeHandler and then
 * shows it. The three text variants are identical, and so are the three resource variants.
 */
package c.k.b.util;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dralavo.commonutil.system.RuntimeContext;

public class ToastUtil {

    public static void showToastMessage(String text) {
        Toast toast = Toast.makeText(RuntimeContext.getContext(), text, Toast.LENGTH_LONG);
        // The handler swap happens before show(), the order every method here keeps.
        SafeToast.applySafeHandler(toast);
        toast.show();
    }

    public static void showToastText(String text) {
        Toast toast = Toast.makeText(RuntimeContext.getContext(), text, Toast.LENGTH_LONG);
        SafeToast.applySafeHandler(toast);
        toast.show();
    }

    public static void showToast(String text) {
        Toast toast = Toast.makeText(RuntimeContext.getContext(), text, Toast.LENGTH_LONG);
        SafeToast.applySafeHandler(toast);
        toast.show();
    }

    public static void showToastResIdFixed(@StringRes int msgId) {
        // Toast.makeText resolves msgId, so an unknown id throws Resources.NotFoundException
        // before anything is shown.
        Toast toast = Toast.makeText(RuntimeContext.getContext(), msgId, Toast.LENGTH_LONG);
        SafeToast.applySafeHandler(toast);
        toast.show();
    }

    public static void showToastResIdAlt(@StringRes int msgId) {
        Toast toast = Toast.makeText(RuntimeContext.getContext(), msgId, Toast.LENGTH_LONG);
        SafeToast.applySafeHandler(toast);
        toast.show();
    }

    public static void showToastResId(@StringRes int msgId) {
        Toast toast = Toast.makeText(RuntimeContext.getContext(), msgId, Toast.LENGTH_LONG);
        SafeToast.applySafeHandler(toast);
        toast.show();
    }
}
