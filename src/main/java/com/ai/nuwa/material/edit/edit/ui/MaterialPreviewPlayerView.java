/*
 * Video preview view built on the library's standard player view. It shows the loading indicator
 * as soon as it is built. Clicks on its start button, error image and video surface go to the view
 * action, if one is set. Pausing shows the start button again.
 */
package com.ai.nuwa.material.edit.edit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dralavo.yyvodplayer.ui.StandardVodView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 素材预览播放器
 */
public class MaterialPreviewPlayerView extends StandardVodView {

    /**
     * Both shorter constructors chain to the three-argument one, so the loading indicator setup
     * runs on every construction path.
     */
    public MaterialPreviewPlayerView(@NotNull Context context) {
        this(context, null);
    }

    public MaterialPreviewPlayerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPreviewPlayerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The base view can return no loading view, hence the check; the indicator starts visible
        // so it shows before playback begins.
        if (getPbLoadingView() != null) {
            getPbLoadingView().setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == getStartView()) {
            if (getViewAction() != null) {
                getViewAction().onStartClick(getStartView());
            }
        } else if (v == getErrorImageView()) {
            if (getViewAction() != null) {
                getViewAction().onErrorViewClick(getErrorImageView());
            }
        } else if (v == getTextureParent()) {
            if (getViewAction() != null) {
                getViewAction().onStartClick(getStartView());
            }
            if (getViewAction() != null) {
                getViewAction().onThumbClick(getTextureParent());
            }
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();

        // 暂停时显示播放按钮
        if (getStartView() != null) {
            getStartView().setVisibility(View.VISIBLE);
        }
    }
}
