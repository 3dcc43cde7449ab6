package com.bi.baseui.imageview.xuanimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The full-screen image of the image preview: the whole picture fits the screen. */
public class XuanImageView extends AppCompatImageView {
    public XuanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
