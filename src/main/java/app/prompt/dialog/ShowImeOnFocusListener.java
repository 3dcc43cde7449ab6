/*
 * Runs on every global layout pass until editText has focus. On the first pass with focus, it
 * shows the keyboard if the context reference yields an Activity, then unregisters itself so this
 * happens once. A non-Activity or missing context skips the keyboard, but the listener is still
 * removed.
 */
package app.prompt.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.bi.baseui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.ImeUtil;

public class ShowImeOnFocusListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public DialogLinkManager dialogManager;
    public EditText editText;

    @Override
    public void onGlobalLayout() {

        if (editText.isFocused()) {
            if (dialogManager.contextRef != null && dialogManager.contextRef.get() != null) {
                if (dialogManager.contextRef.get() instanceof Activity) {
                    Activity activity = (Activity) dialogManager.contextRef.get();
                    ImeUtil.showIME(activity, editText);
                }
            }

            // Removal goes through editText's current ViewTreeObserver. API 16 and later use
            // removeOnGlobalLayoutListener; older versions use the removeGlobalOnLayoutListener
            // method, which has another name. While editText is unfocused, the listener stays
            // registered and runs again on the next layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                editText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
