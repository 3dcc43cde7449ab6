package com.yy.bi.videoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The preview's play button: a pause icon while playing, a play icon while stopped. */
public class VePlayButton extends AppCompatImageView {
    public VePlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showStopped();
    }

    public void showPlaying() {
        setImageResource(android.R.drawable.ic_media_pause);
    }

    public void showStopped() {
        setImageResource(android.R.drawable.ic_media_play);
    }
}
