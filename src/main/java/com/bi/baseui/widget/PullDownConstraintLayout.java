/*
 * Acts as a nested-scrolling parent that turns vertical overscroll from a scrolling child into a
 * pull-down progress, where 1 means the layout's full measured height. Distance the child cannot
 * scroll builds up in pullOffset, which is negative while the layout is pulled down. When the user
 * scrolls back up, onNestedPreScroll takes that distance before the child scrolls. If the gesture
 * stops partway, animatePull settles the progress to 1 or 0 over 200 ms. setPullProgress delivers
 * every progress value, either by translating the layout or by passing it to a listener.
 */
package com.bi.baseui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

public class PullDownConstraintLayout extends ConstraintLayout implements NestedScrollingParent {

    /**
     * Tracks the accepted nested scroll axes for getNestedScrollAxes.
     */
    public NestedScrollingParentHelper scrollHelper;

    /**
     * Pull distance in pixels; negative while pulled down and reset to 0 when each nested scroll
     * stops.
     */
    public int pullOffset = 0;
    /**
     * Running total of the vertical distance the child consumed itself.
     */
    public int scrollOffset = 0;

    public ValueAnimator animator = null;
    // Direction of the last started animation: true when animating towards fully pulled
    public boolean pulled = true;

    /**
     * Receives pull progress in place of the default translation; 0 is resting and 1 is the full
     * height.
     */
    public interface OnPullDownloadProgressListener {

        void onPullDown(float progress);
    }

    public OnPullDownloadProgressListener listener = null;

    public void setOnPullDownloadListener(OnPullDownloadProgressListener listener) {
        this.listener = listener;
    }

    public PullDownConstraintLayout(Context context) {
        super(context);
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    public PullDownConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    public PullDownConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // View.setNestedScrollingEnabled exists only from API 21, so on older versions the
        // children are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setNestedScrollingEnabled(true);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only purely vertical nested scrolls.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public int getNestedScrollAxes() {
        return scrollHelper.getNestedScrollAxes();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // A new drag takes over a settle animation: if it is running, its progress is turned back
        // into a pixel offset so the drag continues from there, then the animator is dropped.
        if (animator != null) {
            if (animator.isRunning()) {
                pullOffset = -(int) ((float) animator.getAnimatedValue() * getMeasuredHeight());
            }
            animator.cancel();
            animator = null;
        }

        // The parent takes the scroll only while pulled down and scrolling up. E.g. pullOffset -30
        // with dy 50 overshoots to 20, so 30 is consumed and pullOffset clamps to 0.
        if (pullOffset < 0) {
            if (dy > 0) {
                pullOffset += dy;
                consumed[1] = dy;
                if (pullOffset > 0) {
                    consumed[1] -= pullOffset;
                    pullOffset = 0;
                }
                final float progress = -pullOffset * 1f / getMeasuredHeight();
                setPullProgress(progress);
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Pulling down at the top gives a negative dyUnconsumed, so pullOffset becomes more
        // negative; progress is only pushed while pullOffset is at or below zero.
        pullOffset += dyUnconsumed;
        scrollOffset += dyConsumed;
        if (pullOffset <= 0 && dyUnconsumed != 0) {
            final float progress = -pullOffset * 1f / getMeasuredHeight();
            setPullProgress(progress);
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are never consumed here, so the child flings normally.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View child) {
        scrollHelper.onStopNestedScroll(child);
        // Progress is positive because pullOffset is negative. At height 1000, -200 gives 0.2, at
        // least 0.15, so the layout animates to fully pulled; -100 gives 0.1 and it animates back
        // to 0.
        final float progress = -pullOffset * 1f / getMeasuredHeight();
        if (progress > 0 && progress < 1 && pullOffset != 0) {
            animatePull(progress >= 0.15, progress);
        }
        pullOffset = 0;
    }


    /**
     * A running animation toward the same target is kept; otherwise the old one is cancelled and a
     * decelerating one runs from startProgress to 1 or 0, calling setPullProgress each frame.
     */
    public final void animatePull(boolean complete, float startProgress) {
        if (animator != null && pulled == complete && animator.isRunning()) {
            return;
        }

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (complete) {
            animator = ValueAnimator.ofFloat(startProgress, 1f);
        } else {
            animator = ValueAnimator.ofFloat(startProgress, 0f);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setPullProgress((float) animation.getAnimatedValue()));
        pulled = complete;
        animator.start();
    }

    public void setPullProgress(float progress) {
        if (listener == null) {
            // Without a listener, the layout shifts itself down by progress times its height; e.g.
            // 0.5 of 800px moves it 400px.
            setTranslationY(getMeasuredHeight() * progress);
        } else {
            listener.onPullDown(progress);
        }
    }
}
