/*
 * Draws a filled pie wedge that grows clockwise from the top, over an outlined circle whose size
 * comes from the view's width. The wedge fills the view's full bounds. The constructors read
 * colors and stroke width from XML attributes before building the two paints from them, so
 * loadAttributes has to run before initPaints. Progress arrives either as a fraction or as a count
 * against max. It is turned into sweepAngle, reported to the listener and redrawn. The setters
 * keep the public fields and the paints in step and request a redraw.
 */
package com.bi.baseui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bi.baseui.R;

/**
 * Arc view that displays progress made
 */
public class ArcProgressView extends View {
    /**
     * 进度监听
     */
    public interface SweepAngleListener {
        /**
         * Receives the new angle in degrees (0 to 360 for progress 0 to 1) before the view is
         * invalidated.
         */
        void sweep(float sweepAngle);
    }

    public Paint arcPaint;
    public Paint borderPaint;
    /**
     * The default is 3dp at the system density, truncated, so density 2.75 gives 8 px. It is
     * replaced by the XML value when attributes are given.
     */
    public int strokeWidth = dpToPx(3);
    /**
     * Degrees the wedge covers, measured clockwise from the 12 o'clock position.
     */
    public float sweepAngle;
    /**
     * Denominator for setProgress(long) only; setting it alone triggers no redraw.
     */
    public long max;

    public @ColorInt
    int borderColor = 0xFF1D1C2A;
    public @ColorInt
    int shapedColor = 0xFF1D1C2A;

    public SweepAngleListener sweepAngleListener;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        initPaints();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // The defaults passed to getColor and getDimensionPixelSize match the field
            // initializers, so an omitted attribute looks the same as in a view created in code.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressView, 0, 0);
            shapedColor = typedArray.getColor(R.styleable.ArcProgressView_shapedColor, 0xFF1D1C2A);
            borderColor = typedArray.getColor(R.styleable.ArcProgressView_borderColor, 0xFF1D1C2A);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ArcProgressView_strokeWidth, dpToPx(3));
            typedArray.recycle();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is inset by half the stroke so the outline stays inside the view. For width
        // 100 and stroke 9 the radius is 50 - 4 = 46, because strokeWidth / 2 is integer division.
        float radius = 1f * getWidth() / 2;
        canvas.drawCircle(1f * getWidth() / 2, 1f * getHeight() / 2, radius - strokeWidth / 2, borderPaint);
        // A start angle of -90 puts the start at the top, and useCenter true closes the arc
        // through the center into a filled wedge.
        canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), -90, sweepAngle, true, arcPaint);
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        // The fraction maps linearly to degrees with no clamping, so 0.25 gives 90.
        sweepAngle = 360 * progress;
        if (null != sweepAngleListener) {
            sweepAngleListener.sweep(sweepAngle);
        }
        invalidate();
    }

    public void setProgress(long progress) {
        // Float division turns the count into a fraction: progress 50 with max 200 gives 0.25, a
        // 90-degree sweep. max must be set before this is called.
        this.setProgress(1f * progress / max);
    }

    public void setShapedColor(@ColorInt int shapedColor) {
        this.shapedColor = shapedColor;
        arcPaint.setColor(shapedColor);
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        borderPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSweepAngleListener(SweepAngleListener sweepAngleListener) {
        this.sweepAngleListener = sweepAngleListener;
    }

    public final void initPaints() {
        //扇形
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(shapedColor);
        arcPaint.setStyle(Paint.Style.FILL);
        //边框
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    public final int dpToPx(int dp) {
        // Uses the system-wide display metrics rather than this view's context, and the cast
        // truncates toward zero.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
