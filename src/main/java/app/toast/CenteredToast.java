package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast that is always shown long and centered
 */
public class CenteredToast extends Toast {

    /**
     * Duration and gravity are reapplied on every show, overriding earlier setters.
     */
    @Override
    public void show() {
        setDuration(Toast.LENGTH_LONG);
        setGravity(Gravity.CENTER, 0, 0);
        super.show();
    }

    protected CenteredToast(Context context) {
        super(context);
    }
}
