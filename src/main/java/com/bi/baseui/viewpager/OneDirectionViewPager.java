/*
 * Extends ViewPager so that one drag moves either the pages or, through a listener, something
 * vertical, but not both. Each touch first goes through a gesture detector whose scroll callback
 * locks the drag direction on its first scroll step. onTouchEvent resets that lock on down and up,
 * and drops move events once the drag is locked vertical. The SlideListener is told when vertical
 * sliding is allowed and when a horizontal drag passes the paging slop. It must be set before any
 * touch reaches onTouchEvent, because it is called without a null check.
 */
package com.bi.baseui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.util.log.MLog;

public class OneDirectionViewPager extends ViewPager {

    private static final String TAG = "OneDirectionViewPager";

    // 0: not decided yet, 1: horizontal, 2: vertical
    public int slipDirection = 0;

    public float lastDownX = 0.f;
    public float lastDownY = 0.f;
    /**
     * System paging slop in pixels, scaled for density; a horizontal step must exceed it to report
     * onVisiableChange(false).
     */
    public int pagingTouchSlop;

    /**
     * True once the drag is locked vertical; move events then return false and never reach
     * ViewPager, so the pages stay put.
     */
    public boolean verticalScrolling = false;

    public GestureDetectorCompat gestureDetector;

    public SlideListener slideListener;

    public boolean swipeEnabled = true;

    public interface SlideListener {

        /**
         * Called with true and 0 on down and up, and with false and the first horizontal step when
         * a drag locks horizontal.
         */
        void allowVerticalSlide(boolean allowed, float distanceX);
        void onVisiableChange(boolean visiable);
    }

    public OneDirectionViewPager(Context context) {
        this(context, null);
    }

    public OneDirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off nothing is intercepted, so touches go on to the child views.
        if (!swipeEnabled) return swipeEnabled;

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

        // The detector must see each event before the switch below, so that on a move the
        // direction lock is already set when verticalScrolling is checked.
        gestureDetector.onTouchEvent(ev);
        MLog.info(TAG, "wywy  mSlipDirectioin ev action =" + ev.getAction());
        // getAction keeps the pointer index bits, so only primary-pointer down, move and up match
        // these cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                MLog.info(TAG, "wywy  mSlipDirectioin ACTION_DOWN");
                slipDirection = 0;
                lastDownX = ev.getX();
                lastDownY = ev.getY();
                MLog.info(TAG, "wywy  mSlipDirectioin ACTION_DOWN mlastDownX=" + lastDownX + " mlastDownY=" + lastDownY);
                slideListener.allowVerticalSlide(true, 0.f);
                verticalScrolling = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (verticalScrolling) {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                slipDirection = 0;
                slideListener.allowVerticalSlide(true, 0.f);
                verticalScrolling = false;

                break;
            }
        }

        // Secondary fingers going down or up are consumed here, so ViewPager never sees them.
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                || ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public final void initGestureDetector(Context context) {
        pagingTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                MLog.info(TAG,
                        "wywy  mSlipDirectioin=" + slipDirection + "e1 action =" + (e1 == null ? "null" : e1.getAction() + " x=" + e1.getX() + " y=" + e1.getY()) + " e2 action=" + e2.getAction() + " x=" + e2.getX() + " y=" + e2.getY()
                                + " distanceX=" + distanceX + " distanceY=" + distanceY);
                // Only the first scroll step decides. For example, distanceX 12 and distanceY 5
                // locks horizontal and calls allowVerticalSlide(false, 12), while distanceX 3 and
                // distanceY 9 locks vertical; a tie also goes vertical.
                if (slipDirection == 0) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        slipDirection = 1;
                        slideListener.allowVerticalSlide(false, distanceX);
                    } else {
                        verticalScrolling = true;
                        slipDirection = 2;
                    }
                }

                // Checked on every step, where distanceX is the movement since the previous
                // callback: a horizontal step of 20 against a slop of 16 reports the pages as not
                // visible, unless the drag is locked vertical.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > pagingTouchSlop && slipDirection != 2) {
                    slideListener.onVisiableChange(false);
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }
}
