/*
 * ViewPager whose paging is off by default and is turned on with setSwipeEnabled(true). While off,
 * both touch hooks return false without calling ViewPager. While on, a primary touch-down seen
 * during interception is passed to the OnTouchDownListener and extra fingers are swallowed.
 * Exceptions from ViewPager's touch handling are logged and treated as not handled.
 */
package com.bi.baseui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

public class SwipeControllableViewPager extends ViewPager {

    private static final String TAG = "SwipeControllableViewPager";

    /**
     * Starts false, so the pager does not swipe until setSwipeEnabled(true) is called.
     */
    public boolean swipeEnabled = false;

    public interface OnTouchDownListener {
        void onTouchDown(MotionEvent ev);
    }

    public OnTouchDownListener touchDownListener;

    public SwipeControllableViewPager(Context context) {
        this(context, null);
    }

    public SwipeControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return swipeEnabled;

        // The listener hears only downs that reach interception while swiping is on, and it may be
        // null.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchDownListener != null) {
                touchDownListener.onTouchDown(event);
            }
        }

        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            MLog.error(TAG, "onInterceptTouchEvent error", e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return swipeEnabled;

        // Secondary pointers are consumed here so ViewPager never processes them.
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                || ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            return true;
        }

        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            MLog.error(TAG, "onTouchEvent error", e);
            return false;
        }
    }

    public void setOnTouchDownListener(OnTouchDownListener onTouchDownListener) {
        this.touchDownListener = onTouchDownListener;
    }

    public void setSwipeEnabled(boolean enabled) {
        MLog.info(TAG, "setSwipeEnabled =" + enabled);
        swipeEnabled = enabled;
    }
}
