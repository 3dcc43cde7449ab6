package app.prompt.dialog;

import android.view.View;
import android.widget.TextView;

/**
 * Removes callbackRunnable from textView on detach. Both fields must be set before the view
 * detaches.
 */
public class DetachCleanupListener implements View.OnAttachStateChangeListener {

    public TextView textView;
    public Runnable callbackRunnable;

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Remove any pending callbacks when the view is detached
        textView.removeCallbacks(callbackRunnable);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }
}
