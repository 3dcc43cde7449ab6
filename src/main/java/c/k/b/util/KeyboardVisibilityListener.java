/*
 * A global-layout listener that infers soft-keyboard visibility from the height of the window's
 * visible frame. It calls onKeyboardVisibilityChanged only when the inferred state changes.
 * activityRef and baseHeight must be set before the listener is registered.
 */
package c.k.b.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.lang.ref.SoftReference;

/**
 * 弹出的软键盘发生改变时的回调
 */
public abstract class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public SoftReference<Activity> activityRef;

    public boolean keyboardVisible;
    public int baseHeight;

    @Override
    public void onGlobalLayout() {
        // Once the Activity behind the soft reference has been collected, layouts are ignored.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int heightDiff = baseHeight - (r.bottom - r.top);
        // The keyboard counts as shown when more than a third of baseHeight is hidden; for
        // example, baseHeight 1920 with a visible frame of 1100 gives 820 > 640, so it counts as
        // visible.
        boolean isVisible = heightDiff > baseHeight / 3;

        if (keyboardVisible != isVisible) {
            keyboardVisible = isVisible;
            onKeyboardVisibilityChanged(keyboardVisible);
        }
    }

    /**
     * 键盘可见性发生变化的回调方法
     *
     * @param isVisible 是否可见
     */
    public abstract void onKeyboardVisibilityChanged(boolean isVisible);
}
