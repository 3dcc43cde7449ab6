/*
 * Tracks whether the soft keyboard is shown by measuring, on every global layout, how much of the
 * root view's height lies outside the visible window frame. The constructor registers the helper
 * as a global layout listener on the given view. keyboardOpen records the last reported state, so
 * listeners hear only open and close transitions, not every layout pass.
 */
package com.yy.bi.videoeditor.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    public final View rootView;
    public boolean keyboardOpen;

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    /**
     * Pass true when the keyboard is already showing, so the first layout pass does not report an
     * opening.
     */
    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.rootView = activityRootView;
        this.keyboardOpen = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        // Example: root height 2000 and a visible frame from 100 to 1200 give 2000 - 1100 = 900,
        // which is over 300, so the keyboard counts as open with height 900. A difference of
        // exactly 300 changes neither state.
        final int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (!keyboardOpen && heightDiff > 300) {
            keyboardOpen = true;
            notifyOpened(heightDiff);
        } else if (keyboardOpen && heightDiff < 300) {
            keyboardOpen = false;
            notifyClosed();
        }
    }

    /**
     * Null listeners are skipped. A listener must not add or remove listeners during this
     * callback, because the for-each loop over the LinkedList would throw
     * ConcurrentModificationException.
     */
    public final void notifyOpened(int heightDiff) {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        }
    }

    public final void notifyClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
