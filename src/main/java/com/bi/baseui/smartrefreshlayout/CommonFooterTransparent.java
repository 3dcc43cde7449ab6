/*
 * Provides a text-only load-more footer for SmartRefreshLayout whose hint switches between a
 * loading string and a no-more-data string. The no-more-data text comes from an optional XML
 * attribute read in the constructor, with a string resource as fallback when the attribute is
 * absent or empty. setNoMoreData picks between the two strings, and onStartAnimator puts the
 * loading string back when the footer's animation starts. The drag, state and finish callbacks
 * change nothing on screen.
 */
package com.bi.baseui.smartrefreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 底部上拉加载PersonalfooterView.
 */
public class CommonFooterTransparent extends FrameLayout implements RefreshFooter {


    public View rootView;

    public TextView hintText;

    public boolean noMoreData;
    /**
     * Null when the attribute is not set, including when the view is built in code with no
     * AttributeSet.
     */
    public String noMoreDataTip;

    public CommonFooterTransparent(@NonNull Context context) {
        this(context, null);
    }

    public CommonFooterTransparent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFooterTransparent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before the attribute is read, so hintText already exists while
        // noMoreDataTip is still null.
        initView(context);

        // 获取xml里设置的无更多数据提示
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonFooterTransparent);

        noMoreDataTip = a.getString(R.styleable.CommonFooterTransparent_no_more_data_tip);
        a.recycle();

    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_footer_transparent, this, true);
        hintText = rootView.findViewById(R.id.refresh_hint);
        hintText.setVisibility(View.VISIBLE);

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
        // Replaces any earlier hint, including a no-more-data one, with the loading string.
        hintText.setText(getContext().getResources().getString(R.string.personal_loading));
        hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // SmartRefreshLayout holds the finished state for 200 ms before closing the footer; no
        // view changes happen here.
        return 200;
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
                default:
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (this.noMoreData) {
            // Example: with no_more_data_tip set to an empty string, the isEmpty check fails and
            // the resource string is shown instead.
            hintText.setText(noMoreDataTip != null && !noMoreDataTip.isEmpty() ? noMoreDataTip :
                    getContext().getResources().getString(R.string.personal_refresh_no_more));
            hintText.setVisibility(View.VISIBLE);
        } else {
            // Clearing the flag puts the loading string back at once, so the footer does not keep
            // showing the no-more-data text.
            hintText.setText(getContext().getResources().getString(R.string.personal_loading));
            hintText.setVisibility(View.VISIBLE);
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
