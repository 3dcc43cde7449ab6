/*
 * Implements a SmartRefreshLayout header built from two Lottie animations: a pull animation whose
 * progress tracks the drag, and an updating animation that plays while refreshing. onStateChanged
 * shows the pull animation at progress 0 when a pull-down starts. onMoving scrubs it by the drag
 * percentage, onReleased swaps it for the updating animation and starts playback, and onFinish
 * stops that playback. Extra setters recolour both animations, resize the header container and set
 * the animations' gravity.
 */
package com.bi.baseui.smartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.bi.baseui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 顶部下拉刷新view(透明).
 */
public class CommonHeaderTransparent extends FrameLayout implements RefreshHeader {
    public View rootView;
    public LottieAnimationView pullAnimation;
    public LottieAnimationView updatingAnimation;
    /**
     * Looked up by id in initView; setLayoutHeight returns early when the layout has no view with
     * that id.
     */
    public View headerContainer;

    public CommonHeaderTransparent(@NonNull Context context) {
        this(context, null);
    }

    public CommonHeaderTransparent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderTransparent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_header_transparent, this, true);
        headerContainer = rootView.findViewById(R.id.custom_header_container);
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
        // Only stops playback. The updating animation stays visible until the next pull-down state
        // swaps the two views back.
        updatingAnimation.cancelAnimation();
        return 100;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // empty
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int
            height, int maxDragHeight) {
        // The drag fraction selects the frame; for example, percent 0.5 shows the frame halfway
        // through the pull animation.
        pullAnimation.setProgress(percent);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int
            maxDragHeight) {
        // Rewinding before hiding means the next pull starts from the first frame.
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

    public void setColorFilter(final int color) {
        final SimpleColorFilter colorFilter = new SimpleColorFilter(color);
        // The "**" key path matches every layer, so the filter tints the whole animation.
        final KeyPath keyPath = new KeyPath("**");
        final LottieValueCallback callback = new LottieValueCallback<>(colorFilter);
        // The same callback object is registered on both animations, so both get the same colour.
        pullAnimation.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
        updatingAnimation.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }

    public void setLayoutHeight(final int height) {
        if (headerContainer == null) {
            return;
        }
        // The layout params change and a layout pass is requested so the new height takes effect.
        headerContainer.getLayoutParams().height = height;
        headerContainer.requestLayout();
    }

    /**
     * Both animations must sit directly in a FrameLayout, because their layout params are cast to
     * FrameLayout.LayoutParams.
     */
    public void setRefreshImageGravity(final int gravity) {
        ((FrameLayout.LayoutParams) pullAnimation.getLayoutParams()).gravity = gravity;
        ((FrameLayout.LayoutParams) updatingAnimation.getLayoutParams()).gravity = gravity;
    }

    /**
     * Called at the end of initView, so the header starts out showing only the pull animation.
     */
    public final void resetViews() {
        pullAnimation.setVisibility(VISIBLE);
        updatingAnimation.setVisibility(GONE);
    }
}
