/*
 * Draws a pull-to-refresh header for SmartRefreshLayout made of a spinning circle and a hint text
 * driven by RefreshState changes. onStateChanged makes the circle visible and starts its spin in
 * the None and pull-down states, and only changes the hint for the release and refreshing states.
 * onFinish cancels the spin, hides the circle and shows a success or failure hint. Because None
 * shares the pull-down branch, going back to idle after a refresh brings the circle back,
 * spinning.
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import c.k.b.util.DisplayUtil;

/**
 * 顶部下拉刷新view.
 */
@Deprecated
public class CommonHeader extends FrameLayout implements RefreshHeader {

    public View rootView;

    public TextView hintText;

    public View circleView;

    public RotateAnimation rotateAnimation;


    public CommonHeader(@NonNull Context context) {
        this(context, null);
    }

    public CommonHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_header, this, true);
        hintText = rootView.findViewById(R.id.refresh_hint);
        circleView = rootView.findViewById(R.id.refresh_circle);

        // Centre pivots, linear interpolation, a 1000 ms duration and infinite repeat give one
        // steady turn per second until onFinish cancels it.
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

        // Gives the header a minimum height of DisplayUtil.dpToPx(60), so a short inflated layout
        // does not make it smaller than that.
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
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int
            maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Only a running spin is cancelled and cleared from the circle; an animation that never
        // started is left alone.
        if (rotateAnimation.hasStarted() && !rotateAnimation
                .hasEnded()) {
            rotateAnimation.cancel();
            circleView.clearAnimation();
        }
        circleView.setVisibility(View.GONE);
        if (success) {
            hintText.setText("刷新成功");
        } else {
            hintText.setText("刷新失败");
        }
        // SmartRefreshLayout holds the finished hint for these 500 ms before closing the header.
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
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int
            maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState previousState, RefreshState
            newState) {
        switch (newState) {
            // None falls through to the pull-down case, so the spin restarts whenever the header
            // goes idle, not only when a pull begins.
            case None:
            case PullDownToRefresh:
                // The visibility check restores the circle that onFinish set to GONE.
                if (circleView.getVisibility() != View.VISIBLE) {
                    circleView.setVisibility(View.VISIBLE);
                }
                circleView.startAnimation(rotateAnimation);
                hintText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                hintText.setText("释放刷新");
                break;
            case Refreshing:
                hintText.setText("正在刷新");
                break;
            default:
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

}
