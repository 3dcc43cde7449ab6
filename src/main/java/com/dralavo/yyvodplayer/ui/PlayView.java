/*
 * An image view that can take the play-button selector drawable as its background. Its
 * constructors only pass through to the image view, so the selector appears only once
 * applyPlaySelector is called.
 */
package com.dralavo.yyvodplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dralavo.yyvodplayer.R;

public class PlayView extends AppCompatImageView {

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 应用点击播放的selector图
     */
    public void applyPlaySelector() {
        setBackgroundResource(R.drawable.vodvideo_click_play_selector);
    }
}
