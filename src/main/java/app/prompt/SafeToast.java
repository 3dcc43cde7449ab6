/*
 * Only on API 25, wrapToast reaches two private fields by reflection: Toast's mTN, and the
 * mHandler of that object. It swaps the handler for a SafeHandler that forwards every message to
 * the original handler. Both Field objects are cached in static fields after the first successful
 * lookup and reused for later toasts. initReflectFields must run before replaceHandler, which only
 * logs a failure if the fields are missing. Any reflection error is caught in wrapToast and
 * logged, and the toast is then returned unchanged.
 */
package app.prompt;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * SafeToast
 *
 * On API 25 the Toast's internal handler is replaced by one that catches dispatch errors.
 */
public class SafeToast {

    /**
     * Null until the first successful lookup in initReflectFields, then reused by every later
     * call.
     */
    public static Field toastTnField;
    /**
     * Resolved from the runtime class of the mTN object of the first toast passed in; later toasts
     * reuse it without checking their own class.
     */
    public static Field handlerField;

    /**
     * True for SDK_INT 25 exactly, so both API 24 and API 26 skip the handler swap.
     */
    public static boolean isSdk25() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    public static void initReflectFields(Toast toast) throws Exception {
        if (toastTnField == null) {
            //noinspection JavaReflectionMemberAccess
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
        }

        if (toastTnField != null && handlerField == null) {
            // The TN object is read from this particular toast. If it is null, getClass throws
            // NullPointerException, which wrapToast catches and logs.
            Object tn = toastTnField.get(toast);
            //noinspection JavaReflectionMemberAccess
            handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        }
    }

    public static void replaceHandler(Toast toast) throws Exception {
        if (handlerField != null && toastTnField != null) {
            // The TN object and its handler are read from this toast, so each toast gets its own
            // SafeHandler wrapping its own original handler.
            Object tn = toastTnField.get(toast);
            Handler innerHandler = (Handler) handlerField.get(tn);
            SafeHandler safeHandler = new SafeHandler(innerHandler);
            // From here on, messages sent through the TN's handler field reach
            // SafeHandler.dispatchMessage first, which forwards them to the original handler.
            handlerField.set(tn, safeHandler);

            MLog.info("SafeToast", "replace SafeHandler Success");
        } else {
            MLog.info("SafeToast", "replace SafeHandler Failed!");
        }
    }

    /**
     * wrapToast
     *
     * @param toast toast
     * @return toast
     */
    public static Toast wrapToast(Toast toast) {
        if (!isSdk25()) {
            return toast;
        } else {
            try {
                initReflectFields(toast);
                replaceHandler(toast);
            } catch (Throwable e) {
                MLog.info("SafeToast",
                        "replace SafeHandler Error! \n %s ",
                        Log.getStackTraceString(e));
            }
        }

        // The same instance is returned in every branch; it is changed in place, so callers may
        // ignore the return value.
        return toast;
    }

    /**
     * Created with Handler's no-argument constructor, so it binds to the current thread's Looper.
     * Only dispatchMessage is overridden, and it routes each message to target.
     */
    public static class SafeHandler extends Handler {

        public Handler target = null;

        public String callerInfo = "";

        public SafeHandler(Handler target) {
            this.target = target;

            // The stack frame at index 6 is saved only when the trace has more than six frames;
            // otherwise callerInfo stays empty. It is formatted in Locale.US as
            // class:method(file:line), for example a.B:c(B.java:42).
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace.length > 6) {
                StackTraceElement caller = stackTrace[6];
                callerInfo = String.format(Locale.US, "%s:%s(%s:%d)", caller.getClassName(), caller.getMethodName(), caller.getFileName(), caller.getLineNumber());
            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // A null target also lands in the catch block as a NullPointerException and is
                // logged.
                target.dispatchMessage(msg);
            } catch (Throwable e) {
                MLog.error("SafeToast", "SafeToastHandler dispatch Message Error! ### %s \n %s", callerInfo, Log.getStackTraceString(e));

                // debug throw out
                if (BasicConfig.getInstance().isDebuggable() && !(e instanceof WindowManager.BadTokenException)) {
                    throw e;
                }
            }
        }

    }
}
