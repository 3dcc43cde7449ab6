/*
 * Inflates a row of four share buttons into this LinearLayout, sends each tap to the matching
 * ShareClickListener callback, then removes the view from the WindowManager. Every click path ends
 * in removeFromWindow, so one tap both reports the choice and dismisses the view. If no listener
 * is set, a tap only dismisses it.
 */
package com.bi.baseui.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bi.baseui.R;

/**
 * 分享按钮布局.
 */
public class ShareToastView extends LinearLayout implements View.OnClickListener {
    public Button weChatButton;
    public Button friendButton;
    public Button qqButton;
    public Button weiboButton;
    public ShareClickListener shareClickListener;
    /**
     * Taken from the view's own context in initView and used only to detach this view.
     */
    public WindowManager windowManager;

    public ShareToastView(@NonNull Context context) {
        this(context, null);
    }

    public ShareToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run only after this view has been added through the same WindowManager, because
     * removeView is handed this view directly.
     */
    public final void removeFromWindow() {
        windowManager.removeView(this);
    }

    public final void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflating with this view as root attaches the layout's children here, so rootView is
        // this view and the lookups below search its new children.
        View rootView = LinearLayout.inflate(getContext(), R.layout.layout_share, this);
        weChatButton = rootView.findViewById(R.id.btn_wechat);
        friendButton = rootView.findViewById(R.id.btn_friend);
        qqButton = rootView.findViewById(R.id.btn_qq);
        weiboButton = rootView.findViewById(R.id.btn_weibo);
        weChatButton.setOnClickListener(this);
        friendButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Without a listener the tap is not reported, but the view still closes.
        if (shareClickListener == null) {
            removeFromWindow();
            return;
        }
        if (viewId == R.id.btn_wechat) {
            shareClickListener.onWeChatClick();
        } else if (viewId == R.id.btn_friend) {
            shareClickListener.onFriendClick();
        } else if (viewId == R.id.btn_qq) {
            shareClickListener.onQQClick();
        } else {
            // Any id not matched above reaches onWeiboClick, not only the weibo button's id.
            shareClickListener.onWeiboClick();
        }
        removeFromWindow();
    }

    /**
     * 分享点击事件监听.
     */
    public interface ShareClickListener {
        /**
         * qq分享.
         */
        void onQQClick();

        /**
         * 朋友圈分享.
         */
        void onFriendClick();

        /**
         * 微信分享.
         */
        void onWeChatClick();

        /**
         * 微博点击分享.
         */
        void onWeiboClick();
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

}
