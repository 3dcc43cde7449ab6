/*
 * Draws progress as a ring. A full circle is stroked in the unreached color, then an arc in the
 * reached color is stroked over it, clockwise from the top and proportional to progress/max.
 * onMeasure sizes the view and recomputes radius, which onDraw then uses for both the circle and
 * the arc bounds. maxStrokeWidth is also set in onMeasure and offsets drawing in onDraw.
 */
package com.bi.baseui.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundProgressbarWithProgress extends HorizontalProgressbarWithProgress {
    /**
     * Shared by the circle and the arc bounds; starts at dpToPx(9) and is replaced in onMeasure by
     * the largest radius that fits the measured width.
     */
    public int radius = dpToPx(9);
    /**
     * Larger of the reached and unreached stroke widths, set in onMeasure; half of it offsets
     * drawing so the outer half of the stroke stays inside the view.
     */
    public int maxStrokeWidth;
    public RectF arcBounds;

    public RoundProgressbarWithProgress(Context context) {
        this(context, null);
    }

    public RoundProgressbarWithProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressbarWithProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Initial bounds from the default radius; onDraw resets them each frame because onMeasure
        // may change the radius.
        arcBounds = new RectF(0, 0, radius * 2, radius * 2);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        String text = getProgress() + "%";
        paint.measureText(text);
        paint.descent();
        paint.ascent();
        canvas.save();
        // A stroke is centered on its path, so shifting by padding plus half the thickest stroke
        // keeps the left and top edges of the ring from being clipped.
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(unreachedHeight);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedHeight);
        // The 1.0f forces float division: progress 25 of max 100 gives 25*1.0f/100*360 = 90
        // degrees, where integer division would give 0.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        arcBounds.set(0, 0, radius * 2, radius * 2);
        // Start angle -90 begins the arc at 12 o'clock; useCenter false draws only the outline,
        // not a wedge.
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // Undoes the translate so the caller's canvas state is left unchanged.
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxStrokeWidth = Math.max(reachedHeight, unreachedHeight);
        // Wanted size for both axes is diameter plus thickest stroke plus horizontal padding;
        // resolveSize then applies the parent's constraints.
        final int expect = radius * 2 + maxStrokeWidth + getPaddingLeft()
                + getPaddingRight();
        int width = ProgressBar.resolveSize(expect, widthMeasureSpec);
        int height = ProgressBar.resolveSize(expect, heightMeasureSpec);
        int realWidth = Math.min(width, height);
        // Radius is refit to the smaller side: realWidth 100, padding 4 and 4, stroke 6 gives
        // (100-8-6)/2 = 43.
        radius = (realWidth - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
        // Only the width is squared; the height stays as resolved from its own spec.
        setMeasuredDimension(realWidth, height);
    }
}
