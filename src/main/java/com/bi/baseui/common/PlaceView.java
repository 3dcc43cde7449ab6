/*
 * A placeholder View that can size itself as a fraction of the space its parent offers. The ratios
 * come from the PlaceView styleable attributes; when both are nonzero, onMeasure scales the
 * offered sizes and forces them as exact specs, and otherwise it measures like a plain View.
 */
package com.bi.baseui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bi.baseui.R;
import com.yy.mobile.util.log.MLog;

public class PlaceView extends View {
    /**
     * Fraction of the offered height; 0, the attribute default, turns ratio sizing off together
     * with widthRatio.
     */
    public float heightRatio;
    public float widthRatio;
    public PlaceView(Context context) {
        this(context, null);
    }

    public PlaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlaceView, defStyleAttr, 0);
        heightRatio = array.getFloat(R.styleable.PlaceView_height_ratio, 0);
        widthRatio = array.getFloat(R.styleable.PlaceView_width_ratio, 0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both ratios must be nonzero, or the incoming specs pass through unchanged. The spec mode
        // is ignored and only the size part is scaled: offered 1080 by 600 with widthRatio 0.5 and
        // heightRatio 0.25 gives exactly 540 by 150, and the int casts drop any fraction.
        if (heightRatio != 0 && widthRatio != 0) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            MLog.debug("PlaceView", "widthSize = " + widthSize + " heightSize = " + heightSize);
            MLog.debug("PlaceView", "mWidthRatio = " + widthRatio + " mHeightRatio = " + heightRatio);
            int width = (int) (widthSize * widthRatio);
            int height = (int) (heightSize * heightRatio);

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
