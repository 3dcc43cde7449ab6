/*
 * Widens the span by both paddings and draws the image shifted right by the left padding, leaving
 * the right padding blank.
 */
package com.yy.mobile.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span with room left of and right of the image.
 */
public class CustomImageSpan extends ImageSpan {
    private final int leftPadding;
    private final int rightPadding;

    public CustomImageSpan(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding) {
        super(drawable, verticalAlignment);
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: a 40 px wide image with paddings 4 and 6 takes 50 px of line width; fm is still
        // filled by the image span.
        return leftPadding + super.getSize(paint, text, start, end, fm) + rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            Paint paint) {
        super.draw(canvas, text, start, end, x + leftPadding, top, y, bottom, paint);
    }
}
