/*
 * Draws a load-more footer for SmartRefreshLayout: a spinning circle plus a hint text that follow
 * the layout's RefreshState callbacks. onStateChanged shows and spins the circle when a pull-up
 * starts and changes the hint as the drag reaches release and loading. onFinish stops the spin,
 * hides the circle and shows a success or failure hint. setNoMoreData fixes the footer on a
 * no-more-data hint. The shared noMoreData flag gates both onStateChanged and onFinish, so while
 * it is true those two leave the view untouched.
 */
package com.bi.baseui.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.bi.baseui.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import c.k.b.util.DisplayUtil;

/**
 * 底部上拉加载view.
 */
@Deprecated
public class CommonFooter extends FrameLayout implements RefreshFooter {

    public View rootView;

    public TextView hintText;

    public View circleView;

    public RotateAnimation rotateAnimation;

    /**
     * Set only through setNoMoreData; while it is true, the state and finish callbacks skip every
     * view update.
     */
    public boolean noMoreData;

    public CommonFooter(@NonNull Context context) {
        this(context, null);
    }

    public CommonFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_footer, this, true);
        hintText = rootView.findViewById(R.id.refresh_hint);
        circleView = rootView.findViewById(R.id.refresh_circle);
        // Pivots of 0.5 relative to the view itself turn the circle about its centre. With the
        // linear interpolator, 1000 ms duration and infinite repeat set below, it makes one even
        // full turn per second until cancelled.
        rotateAnimation = new RotateAnimation(
                0.0f,
                360.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        setMinimumHeight(DisplayUtil.dpToPx(60));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout footerLayout, int footerHeight, int
            maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            // Only a spin that has started and not yet ended is cancelled and cleared from the
            // circle before the circle is hidden.
            if (rotateAnimation.hasStarted() && !rotateAnimation
                    .hasEnded()) {
                rotateAnimation.cancel();
                circleView.clearAnimation();
            }
            circleView.setVisibility(View.GONE);
            if (success) {
                hintText.setText("加载成功");
            } else {
                hintText.setText("加载失败");
            }
        }
        // 500 is returned even when noMoreData skipped the update. SmartRefreshLayout reads it as
        // the milliseconds to hold the finished state before closing the footer.
        return 500;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int
            height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout footerLayout, int height, int
            maxDragHeight) {

    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState
            newState) {
        if (!noMoreData) {
            switch (newState) {
                case PullUpToLoad:
                    // onFinish set the circle to GONE, so each new pull-up makes it visible again
                    // before restarting the spin.
                    if (circleView.getVisibility() != View.VISIBLE) {
                        circleView.setVisibility(View.VISIBLE);
                    }
                    circleView.startAnimation(rotateAnimation);
                    hintText.setText("上拉加载");
                    break;
                case ReleaseToLoad:
                    hintText.setText("释放加载");
                    break;
                case Loading:
                    hintText.setText("正在加载");
                    break;
                default:
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Setting false only clears the flag; the no-more-data hint stays until the next state
        // change rewrites it.
        this.noMoreData = noMoreData;
        if (this.noMoreData) {
            if (rotateAnimation.hasStarted() && !rotateAnimation
                    .hasEnded()) {
                rotateAnimation.cancel();
                circleView.clearAnimation();
            }
            circleView.setVisibility(View.GONE);
            hintText.setText("无更多数据");
        }
        return true;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

}
