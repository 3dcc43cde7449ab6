/*
 * Passes a click to onAcceptedClick only when more than 800 ms have passed since the last accepted
 * click; otherwise it calls onRapidClick. For example, clicks at 1000 and 1500 ms give one
 * accepted click and one rapid click. Rapid clicks leave lastClickTime unchanged, so they do not
 * extend the wait.
 */
package app.prompt;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    // Click debounce ms
    private static final long DEBOUNCE_TIME_MS = 800;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > DEBOUNCE_TIME_MS) {
            onAcceptedClick(v);
            // The time is stored after onAcceptedClick returns, so a throwing handler leaves the
            // previous time in place.
            lastClickTime = now;
        } else {
            onRapidClick();
        }
    }

    public void onAcceptedClick(View v) {

    }

    public void onRapidClick() {

    }
}
