/*
 * Implements a SmartRefreshLayout header that swaps between a Lottie pull animation scrubbed by
 * the drag and a Lottie updating animation played while refreshing. onStateChanged resets the pull
 * animation to progress 0 and hides the updating one when a pull-down starts. onMoving sets the
 * pull progress from the drag percentage, and onReleased hides the pull animation and starts the
 * updating one. onFinish cancels playback and swaps the two views back.
 */
package com.bi.baseui.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.airbnb.lottie.LottieAnimationView;
import com.bi.baseui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 视频社交主页刷新头部.
 */
public class VideoSocialMainRefreshHeader extends FrameLayout implements RefreshHeader {
    public View rootView;
    public LottieAnimationView pullAnimation;
    public LottieAnimationView updatingAnimation;

    public VideoSocialMainRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public VideoSocialMainRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSocialMainRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_social_main_refresh_header, this, true);
        pullAnimation = rootView.findViewById(R.id.custom_refresh_pull);
        updatingAnimation = rootView.findViewById(R.id.custom_refresh_updating);
        resetViews();

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        //empty
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int
            maxDragHeight) {
        // empty
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The resting layout is restored here as well as at the next pull-down, so the header
        // shows the pull animation as soon as the refresh ends. The 100 returned is the delay in
        // ms before SmartRefreshLayout closes the header.
        updatingAnimation.cancelAnimation();
        updatingAnimation.setVisibility(GONE);
        pullAnimation.setVisibility(VISIBLE);
        return 100;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // empty
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int
            height, int maxDragHeight) {
        // percent is the drag fraction, so 0.25 shows the pull animation a quarter of the way
        // through.
        pullAnimation.setProgress(percent);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int
            maxDragHeight) {
        // Resetting progress to 0 before hiding rewinds the pull animation for the next drag.
        pullAnimation.setProgress(0f);
        pullAnimation.setVisibility(GONE);
        updatingAnimation.setVisibility(VISIBLE);
        updatingAnimation.playAnimation();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState previousState, RefreshState
            newState) {
        switch (newState) {
            case PullDownToRefresh:
                pullAnimation.setVisibility(VISIBLE);
                pullAnimation.setProgress(0f);
                updatingAnimation.setVisibility(GONE);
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
        //empty
    }

    /**
     * Run from initView, so only the pull animation shows before any refresh callback arrives.
     */
    public final void resetViews() {
        pullAnimation.setVisibility(VISIBLE);
        updatingAnimation.setVisibility(GONE);
    }
}
