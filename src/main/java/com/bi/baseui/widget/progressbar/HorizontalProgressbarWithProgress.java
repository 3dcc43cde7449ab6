/*
 * Measures to the width it is given and to a height that fits the taller of the bars and the text.
 * It then draws a reached line, the progress text and an unreached line along the vertical centre.
 * Once the text would run past the right edge it is pinned there, and no unreached line is drawn.
 */
package com.bi.baseui.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * A flat progress bar with its percentage written where the reached part ends: the reached part
 * on the left, the text, then the unreached part.
 */
public class HorizontalProgressbarWithProgress extends ProgressBar {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initialisers run after the ProgressBar constructor, so getResources() is available for
     * these conversions.
     */
    public int textSize = spToPx(10);
    public int textColor = 0xFFFC00D1;
    public int textOffset = dpToPx(10);
    public int reachedColor = 0xFFFC00D1;
    public int reachedHeight = dpToPx(2);
    public int unreachedColor = 0xFFD3D6DA;
    public int unreachedHeight = dpToPx(2);

    public HorizontalProgressbarWithProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgressbarWithProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressbarWithProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The percentage needs a determinate bar.
        setIndeterminate(false);
        paint.setTextSize(textSize);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        paint.setTextSize(textSize);
        int textHeight = (int) (paint.descent() - paint.ascent());
        // Padding plus the tallest of the two bars and the text; resolveSize then respects an
        // exact or at-most height.
        int expect = getPaddingTop() + getPaddingBottom()
                + Math.max(Math.max(reachedHeight, unreachedHeight), textHeight);
        setMeasuredDimension(width, resolveSize(expect, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int usable = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // The raw progress value, which reads as a percentage when max is 100.
        String text = getProgress() + "%";
        paint.setTextSize(textSize);
        int textWidth = (int) paint.measureText(text);
        float ratio = getMax() > 0 ? getProgress() * 1.0f / getMax() : 0f;
        float reachedEnd = ratio * usable;
        // E.g. usable 300 and text 30 wide: at 50 of 100, reachedEnd is 150 and not full; at 95,
        // 285 + 30 passes 300, so the text starts at 270.
        boolean full = reachedEnd + textWidth > usable;
        if (full) {
            reachedEnd = usable - textWidth;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2f);
        // The reached line stops half the text offset before the text; at very low progress this
        // length is not positive, and the line is skipped.
        float end = reachedEnd - textOffset / 2f;
        if (end > 0) {
            paint.setColor(reachedColor);
            paint.setStrokeWidth(reachedHeight);
            canvas.drawLine(0, 0, end, 0, paint);
        }
        paint.setColor(textColor);
        // Shifting the baseline by half of descent plus ascent centres the glyphs on the line's y.
        canvas.drawText(text, reachedEnd, -(paint.descent() + paint.ascent()) / 2, paint);
        if (!full) {
            float start = reachedEnd + textOffset / 2f + textWidth;
            paint.setColor(unreachedColor);
            paint.setStrokeWidth(unreachedHeight);
            canvas.drawLine(start, 0, usable, 0, paint);
        }
        canvas.restore();
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
