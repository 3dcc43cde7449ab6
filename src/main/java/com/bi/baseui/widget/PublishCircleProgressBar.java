/*
 * Draws a circular progress ring: a full background circle, and over it a foreground arc that
 * sweeps clockwise from the top in proportion to where progress sits between min and max. The
 * constructor reads colours, stroke width and range from XML attributes and applies them through
 * the public setters, so XML values get the same checks as values set from code. onSizeChanged
 * derives the center, radius and arc bounds from the view size, and onDraw draws with them. Each
 * setter requests a redraw through postInvalidate.
 */
package com.bi.baseui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bi.baseui.R;
import com.yy.mobile.util.log.MLog;

public class PublishCircleProgressBar extends View {

    public int min = 0;
    public int max = 100;
    public int progress = 0;

    /**
     * Stroke width in pixels; the constructor replaces it with the XML value or 3dp.
     */
    public float strokeWidth = 6f;
    public int fgColor = Color.WHITE;
    public int bgColor = Color.GRAY;

    public float centerX = 0f;
    public float centerY = 0f;
    /**
     * Zero at construction because the center is still zero; onSizeChanged computes the real
     * radius.
     */
    public float radius = Math.min(centerX, centerY);

    public RectF arcRect = new RectF();

    public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PublishCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        bgPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PublishCircleProgressBar);

        setColor(ta.getColor(R.styleable.PublishCircleProgressBar_pcpb_fgColor, Color.WHITE),
                ta.getColor(R.styleable.PublishCircleProgressBar_pcpb_bgColor, Color.GRAY));
        // The default is 3 density-independent pixels converted with the system display density,
        // e.g. 9px at density 3.
        setStrokeWidth(ta.getDimension(R.styleable.PublishCircleProgressBar_pcpb_strokeWidth,
                Resources.getSystem().getDisplayMetrics().density * 3));

        // Range values are read into locals and the TypedArray is recycled before any of them are
        // applied.
        final int p_min = ta.getInt(R.styleable.PublishCircleProgressBar_pcpb_minProgress, 0);
        final int p_max = ta.getInt(R.styleable.PublishCircleProgressBar_pcpb_maxProgress, 100);
        final int p_progress = ta.getInt(R.styleable.PublishCircleProgressBar_pcpb_progress, 0);
        ta.recycle();
        // Order matters: min is set before setMax checks against it, and progress is set last so
        // it is clamped to the final range.
        setMin(p_min);
        setMax(p_max);
        setProgress(p_progress);
    }

    public void setColor(int fg, int bg) {
        MLog.debug("CircleProgressBar", "setColor():" + fg + ", " + bg);
        fgColor = fg;
        bgColor = bg;
        bgPaint.setColor(bgColor);
        progressPaint.setColor(fgColor);
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MLog.debug("CircleProgressBar", "onDraw():" + progress);
        canvas.drawCircle(centerX, centerY, radius, bgPaint);
        // The sweep starts at -90 degrees, the top of the circle; e.g. min 0, max 100 and progress
        // 25 give 90 degrees, a clockwise quarter ring.
        canvas.drawArc(arcRect, -90, 360f * (progress - min) / (max - min), false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        MLog.debug("CircleProgressBar", "onSizeChanged():" + w + ", " + h);
        centerX = w * 1f / 2;
        centerY = h * 1f / 2;
        // The radius is inset by half the stroke so the stroke, which is centred on the path,
        // stays inside the view; e.g. a 100x80 view with a 6px stroke gives radius 37.
        radius = Math.min(centerX, centerY) - strokeWidth / 2f;

        arcRect.top = centerY - radius;
        arcRect.bottom = centerY + radius;
        arcRect.left = centerX - radius;
        arcRect.right = centerX + radius;
        postInvalidate();
    }

    public void setMax(int m) {
        MLog.debug("CircleProgressBar", "setMax():" + m);
        // Any max not above the current min is ignored and the old max stays.
        if (m <= min) {
            return;
        }
        max = m;
        postInvalidate();
    }

    public void setMin(int m) {
        MLog.debug("CircleProgressBar", "setMin():" + m);
        // A negative min is ignored and the current min stays.
        if (m < 0) {
            return;
        }
        min = m;
        postInvalidate();
    }

    public void setProgress(int p) {
        MLog.debug("CircleProgressBar", "setProgress():" + p);
        // Clamps into [min, max]; e.g. with range 0..100, 150 becomes 100 and -5 becomes 0.
        if (p < min) {
            progress = min;
        } else if (p > max) {
            progress = max;
        } else {
            progress = p;
        }
        postInvalidate();
    }

    public void setStrokeWidth(float width) {
        MLog.debug("CircleProgressBar", "setStrokeWidth():" + width);
        strokeWidth = width;

        bgPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        postInvalidate();
    }
}
