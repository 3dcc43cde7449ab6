/*
 * Only on N_MR1, replaces the private handler inside a Toast's internal TN object with a
 * SafeHandler. SafeHandler forwards every message and catches any Throwable, logging it with the
 * call site recorded when the handler was built. The reflected Fields are looked up once and
 * cached in static fields. initFields must run before replaceHandler, which otherwise only logs a
 * failure. applySafeHandler catches every error and returns the toast either way.
 */
package c.k.b.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Locale;

public class SafeToast {
    //Toast的Handler 捕获异常
    public static class SafeHandler extends Handler {

        public Handler target = null;
        public String callerInfo = "";

        public SafeHandler(Handler handler) {
            this.target = handler;

            // Frame 6 is recorded only when the stack has more than six frames; otherwise
            // callerInfo stays empty.
            StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
            if (stacks.length > 6) {
                StackTraceElement caller = stacks[6];
                // Produces text like "a.B:m(B.java:12)". Locale.US fixes the digits used for the
                // line number.
                callerInfo = String.format(Locale.US, "%s:%s(%s:%d)", caller.getClassName(), caller.getMethodName(),
                        caller.getFileName(), caller.getLineNumber());
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                target.dispatchMessage(msg);
            } catch (Throwable e) {
                Log.e("SafeToast", "SafeToastHandler dispatch Message Error! ### " + callerInfo, e);
            }
        }
    }

    public static boolean isNougatMr1() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    public static Field toastTnField;
    public static Field toastHandlerField;

    public static void replaceHandler(Toast toast) throws Exception {
        // Both cached fields are needed, because the handler is read from the TN object that
        // toastTnField returns.
        if (toastHandlerField != null && toastTnField != null) {
            //获取 TN 对象
            Object tn = toastTnField.get(toast);
            //获取 TN 对象的变量 mHandler
            Handler preHandler = (Handler) toastHandlerField.get(tn);
            //设置自定义 Handler 给 TN 的 mHandler
            SafeHandler handler = new SafeHandler(preHandler);
            // The original handler is kept as target, so messages still reach it through
            // SafeHandler.
            toastHandlerField.set(tn, handler);
            Log.i("SafeToast", "replace SafeHandler Success");
        } else {
            Log.i("SafeToast", "replace SafeHandler Failed!");
        }
    }

    public static Toast applySafeHandler(Toast toast) {
        // Other API levels get the toast back untouched.
        if (!isNougatMr1()) {
            return toast;
        }
        try {
            initFields(toast);
            replaceHandler(toast);
        } catch (Throwable e) {
            Log.i("SafeToast", "replace SafeHandler Error! ", e);
        }
        return toast;
    }

    public static void initFields(Toast toast) throws Exception {
        //获取对象 TN
        if (toastTnField == null) {
            // If the field is absent, getDeclaredField throws NoSuchFieldException, and
            // applySafeHandler catches it.
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
        }
        if (toastTnField != null) {
            //获取对象 TN 的变量 mHandler
            if (toastHandlerField == null) {
                //获取 TN 对象
                Object tn = toastTnField.get(toast);
                // The handler field is looked up on the runtime class of the first toast's TN, and
                // later toasts reuse it.
                toastHandlerField = tn.getClass().
                        getDeclaredField("mHandler");
                toastHandlerField.setAccessible(true);
            }
        }
    }
}
