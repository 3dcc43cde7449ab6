/*
 * Draws a pie-style progress indicator: a filled disc, a filled wedge for the progress share over
 * it, and an outline circle on top. Colors, the starting percent and the stroke width come from
 * XML attributes, and the three paints are then built from them. onSizeChanged computes the padded
 * bounds that onDraw needs, so drawing relies on a size change having come first. Setters clamp or
 * offset their input and request a redraw.
 */
package com.bi.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

import com.bi.baseui.R;

public class ArcProgressView extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint strokePaint;
    public int backgroundColor;
    public int progressColor;
    public int strokeColor;
    /**
     * Canvas angles run clockwise from the 3 o'clock position, so 270 starts the wedge at 12
     * o'clock.
     */
    public float startAngle = 270;
    /**
     * Percent from 0 to 100 when set through setProgressPercent; the XML value is used as given.
     */
    public float progressPercent;
    public RectF arcBounds;
    public int strokeWidth;

    public ArcProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attributeSet) {
        readAttributes(context, attributeSet);
        initPaints();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // With no attributes every color stays 0, which is fully transparent, and the stroke width
        // stays 0.
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressViewStyle, 0, 0);
            try {
                backgroundColor = ta.getColor(R.styleable.ArcProgressViewStyle_apv_background_color, 0x33FFFFFF);
                progressColor = ta.getColor(R.styleable.ArcProgressViewStyle_apv_progress_color, Color.WHITE);
                progressPercent = ta.getFloat(R.styleable.ArcProgressViewStyle_apv_progress_percent, 0f);
                strokeWidth = ta.getDimensionPixelSize(R.styleable.ArcProgressViewStyle_apv_stroke_width, 0);
                strokeColor = ta.getColor(R.styleable.ArcProgressViewStyle_apv_stroke_color, Color.WHITE);
            } finally {
                ta.recycle();
            }
        }
    }

    public float getProgressPercent() {
        return progressPercent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // useCenter true fills wedges out to the center rather than drawing open arcs.
        canvas.drawArc(arcBounds, 0, 360, true, backgroundPaint);
        // Each percent is 3.6 degrees: 25 sweeps 90 degrees clockwise from the start angle, from
        // 12 to 3 o'clock with the default.
        canvas.drawArc(arcBounds, startAngle, 3.6f * progressPercent, true, progressPaint);
        // The stroke is centered on its path, so subtracting its width puts the outer edge at the
        // padded edge. Width 100, no padding and stroke 4 give radius 48, drawn from 46 to 50. The
        // center uses integer division.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() - getPaddingLeft() - getPaddingRight() - strokeWidth) / 2f, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float widthWithoutPadding = w - getPaddingLeft() - getPaddingRight();
        float heightWithoutPadding = h - getPaddingBottom() - getPaddingTop();

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getPaddingLeft() + widthWithoutPadding;
        float bottom = getPaddingTop() + heightWithoutPadding;

        // Bounds fill the padded area, so a non-square area gives an oval fill, while the outline
        // circle follows the width only.
        arcBounds = new RectF(left,  top, right, bottom);
    }

    public void setBackgroundPaintColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        refreshView();
    }

    public void setProgressPaintColor(int color) {
        progressColor = color;
        progressPaint.setColor(color);
        refreshView();
    }

    public void setProgressPercent(float percent) {
        if (percent < 0) {
            percent = 0;
        }
        // Clamps to 0 to 100: -5 becomes 0 and 150 becomes 100.
        progressPercent = percent > 100 ? 100 : percent;
        invalidate();
        requestLayout();
    }

    @Keep
    public void setStartAngle(float angle) {
        // The angle is an offset from 12 o'clock: 90 gives 360, which starts the wedge at 3
        // o'clock.
        startAngle = 270f + angle;
        invalidate();
        requestLayout();
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A width of 0 gives a hairline outline rather than none.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    public final void refreshView() {
        invalidate();
        requestLayout();
    }
}
