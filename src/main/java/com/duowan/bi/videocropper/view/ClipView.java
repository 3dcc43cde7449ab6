/*
 * Overlay for choosing a crop rectangle. It dims the view outside clipRect and draws its border, a
 * rule-of-thirds grid and, except in scale mode, L-shaped corner handles. The user can drag the
 * whole rectangle or one corner. On touch down it records the finger position and a copy of the
 * rectangle and picks a drag mode. Each move rebuilds the rectangle from that copy plus the total
 * finger offset, then notifies the listener and redraws. setRatio and setRatioMode only set
 * needsLayout; the next onDraw runs updateClipRect, which sizes the rectangle for the current mode
 * and centers it.
 */
package com.duowan.bi.videocropper.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.yy.bi.videocropper.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClipView extends View {
    public final int defaultStrokeColor = getResources().getColor(R.color.common_orange_theme_color);
    public final float density;
    public int strokeColor = defaultStrokeColor;
    /**
     * Working values for the edges of a corner drag; they are recomputed on every move and copied
     * into clipRect only at the end of each branch.
     */
    public int newLeft;
    public int newTop;
    public int newRight;
    public int newBottom;

    private static final int MODE_NONE = -1;
    private static final int MODE_MOVE_RECT = 0;
    private static final int MODE_MOVE_LEFT_TOP = 1;
    private static final int MODE_MOVE_LEFT_BOTTOM = 2;
    private static final int MODE_MOVE_RIGHT_TOP = 3;
    private static final int MODE_MOVE_RIGHT_BOTTOM = 4;

    private static final int RATIO_MODE_SCALE = 0;
    private static final int RATIO_MODE_FIXED = 1;
    private static final int RATIO_MODE_FREE = 2;

    /**
     * These stay at Integer.MAX_VALUE until setRatio is called; ratio is width over height, so
     * 16:9 gives about 1.78.
     */
    public float ratio = Integer.MAX_VALUE;
    public float ratioWidth = Integer.MAX_VALUE;
    public float ratioHeight = Integer.MAX_VALUE;

    /**
     * In scale mode only whole-rectangle moves are allowed, and in free mode each dragged edge
     * moves on its own; any other mode keeps width over height at ratio during corner drags.
     */
    public int ratioMode = RATIO_MODE_FREE;

    /**
     * Holds MODE_NONE between gestures, so a move event with no preceding down is ignored.
     */
    public short dragMode = MODE_NONE;

    public int touchDownX = 0;

    public int touchDownY = 0;

    /**
     * An ARGB value: black with alpha 0x99 of 0xFF, about 60 percent opaque.
     */
    public int outsideColor = 0x99000000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RatioMode{}

    public interface OnClipRectChangedListener {
        void onClipRectChanged();
    }

    public Rect clipRect;
    /**
     * A copy of clipRect taken at touch down; every move starts again from it.
     */
    public Rect startRect;
    public Paint fillPaint;
    public Paint linePaint;
    public float strokeWidth;
    public float touchRadius;
    /**
     * Defers sizing to onDraw, when getWidth and getHeight hold the laid-out size.
     */
    public boolean needsLayout;
    public float cornerThickness;
    /**
     * Also the lower bound on size: a ratio-locked corner drag keeps the width at least twice this
     * value.
     */
    public float cornerLength;

    public OnClipRectChangedListener clipListener;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(true);

        // The sizes below are in dp scaled by density; at density 3 the stroke is 6 px, the touch
        // radius 18 px and each corner arm 60 px.
        density = context.getResources().getDisplayMetrics().density;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(density * 1);
        linePaint.setColor(0x80ffffff);

        clipRect = new Rect();
        startRect = new Rect();
        strokeWidth = density * 2;
        touchRadius = density * 6;
        cornerThickness = density * 4;
        cornerLength = density * 20;
        needsLayout = false;
    }

    public void setOnDragCallback(OnClipRectChangedListener listener) {
        this.clipListener = listener;
    }

    public void setClipOutsideColor(int color) {
        outsideColor = color;
    }

    public void setClipStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Takes pixels directly, unlike the density-scaled default, and shows on the next draw.
     */
    public void setClipStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        // The cast forces float division, so 16 and 9 give about 1.78 instead of 1.
        this.ratio = ratioWidth / (float) ratioHeight;
        // A pending layout already has an invalidate queued, so only the first change requests
        // one.
        if (!needsLayout) {
            needsLayout = true;
            invalidate();
        }
    }

    public void setRatioMode(int mode) {
        ratioMode = mode;
        if (!needsLayout) {
            needsLayout = true;
            invalidate();
        }
    }

    public Rect getClipRect() {
        // Returns a copy, so callers cannot move the view's rectangle.
        return new Rect(clipRect);
    }

    // Whether (x1, y1) lies within the touch radius around (x0, y0)
    public final boolean isNearPoint(int x0, int y0, int x1, int y1) {
        // The hit area is a square, not a circle: at density 2 the half-side is 12 + 40 = 52 px,
        // and both offsets must be under it.
        int radius = (int) (touchRadius + 20 * density);
        return x0 - radius < x1 && x1 < x0 + radius
                && y0 - radius < y1 && y1 < y0 + radius;
    }

    public final int clamp(int min, int max, int value) {
        return value < min ? min : (value > max ? max : value);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            startRect.set(clipRect);
            // Scale mode never grabs a corner, so every gesture moves the whole rectangle.
            if (ratioMode == RATIO_MODE_SCALE) {
                dragMode = MODE_MOVE_RECT;
                Log.i("ClipView", "onTouchEvent: MOVE_RECT");
            } else if (isNearPoint(clipRect.left, clipRect.top, touchDownX, touchDownY)) {
                dragMode = MODE_MOVE_LEFT_TOP;
                Log.i("ClipView", "onTouchEvent: MOVE_LEFT_TOP");
            } else if (isNearPoint(clipRect.left, clipRect.bottom, touchDownX, touchDownY)) {
                dragMode = MODE_MOVE_LEFT_BOTTOM;
                Log.i("ClipView", "onTouchEvent: MOVE_LEFT_BOTTOM");
            } else if (isNearPoint(clipRect.right, clipRect.top, touchDownX, touchDownY)) {
                dragMode = MODE_MOVE_RIGHT_TOP;
                Log.i("ClipView", "onTouchEvent: MOVE_RIGHT_TOP");
            } else if (isNearPoint(clipRect.right, clipRect.bottom, touchDownX, touchDownY)) {
                dragMode = MODE_MOVE_RIGHT_BOTTOM;
                Log.i("ClipView", "onTouchEvent: MOVE_RIGHT_BOTTOM");
            } else {
                dragMode = MODE_MOVE_RECT;
                Log.i("ClipView", "onTouchEvent: MOVE_RECT");
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (dragMode != MODE_NONE) {
                // Offsets are measured from the down point, not from the previous event.
                int deltaX = (int) (event.getX() - touchDownX);
                int deltaY = (int) (event.getY() - touchDownY);
                // Restoring the snapshot first means each move applies the total offset exactly
                // once instead of adding it to the last result.
                clipRect.set(startRect);
                Log.i("ClipView", "onTouchEvent: dx=" + deltaX + ", dy=" + deltaY);
                if (dragMode == MODE_MOVE_RECT) {
                    clipRect.offset(deltaX, deltaY);
                    // Pushes the rectangle back inside the view by the overflow, so a left edge at
                    // -15 shifts right by 15; only one side per axis is corrected.
                    if (clipRect.left < 0) {
                        clipRect.offset(-clipRect.left, 0);
                    } else if (clipRect.right > getWidth()) {
                        clipRect.offset(getWidth() - clipRect.right, 0);
                    }
                    if (clipRect.top < 0) {
                        clipRect.offset(0, -clipRect.top);
                    } else if (clipRect.bottom > getHeight()) {
                        clipRect.offset(0, getHeight() - clipRect.bottom);
                    }
                } else if (dragMode == MODE_MOVE_LEFT_TOP) {
                    // Each edge is clamped between the view border and the opposite edge, so the
                    // rectangle can shrink to zero but cannot turn inside out.
                    if (ratioMode == RATIO_MODE_FREE) {
                        newLeft = clamp(0, clipRect.right, clipRect.left + deltaX);
                        newTop = clamp(0, clipRect.bottom, clipRect.top + deltaY);
                    } else {
                        // The horizontal offset, scaled by ratio, sets the width, and the height
                        // is derived from it; vertical finger movement is ignored. With ratio 2, a
                        // rectangle from x 100 to 300 and y 100 to 200, and deltaX -20, newLeft is
                        // 60, the width 240, and newTop 200 - 120 = 80.
                        newLeft = (int) (clipRect.left + deltaX * ratio);
                        newLeft = clamp(0, (int) (clipRect.right - cornerLength * 2), newLeft);
                        newTop = clipRect.bottom - (int) ((clipRect.right - newLeft) / ratio);
                        // If the derived top would leave the view, top is pinned at 0 and left is
                        // recomputed from the full height to keep the ratio.
                        if (newTop < 0) {
                            newTop = 0;
                            newLeft = clipRect.right - (int) ((clipRect.bottom - newTop) * ratio);
                        }
                    }
                    clipRect.left = newLeft;
                    clipRect.top = newTop;
                } else if (dragMode == MODE_MOVE_LEFT_BOTTOM) {
                    if (ratioMode == RATIO_MODE_FREE) {
                        newLeft = clamp(0, clipRect.right, clipRect.left + deltaX);
                        newBottom = clamp(clipRect.top, getHeight(), clipRect.bottom + deltaY);
                    } else {
                        // Same rule as the top-left corner, but the derived height is added below
                        // the fixed top.
                        newLeft = (int) (clipRect.left + deltaX * ratio);
                        newLeft = clamp(0, (int) (clipRect.right - cornerLength * 2), newLeft);
                        newBottom = clipRect.top + (int) ((clipRect.right - newLeft) / ratio);
                        if (newBottom > getHeight()) {
                            newBottom = getHeight();
                            newLeft = clipRect.right - (int) ((newBottom - clipRect.top) * ratio);
                        }
                    }
                    clipRect.left = newLeft;
                    clipRect.bottom = newBottom;
                } else if (dragMode == MODE_MOVE_RIGHT_TOP) {
                    if (ratioMode == RATIO_MODE_FREE) {
                        newRight = clamp(clipRect.left, getWidth(), clipRect.right + deltaX);
                        newTop = clamp(0, clipRect.bottom, clipRect.top + deltaY);
                    } else {
                        // On the right side a positive deltaX widens the rectangle, and the
                        // minimum width is enforced from the left edge.
                        newRight = (int) (clipRect.right + deltaX * ratio);
                        newRight = clamp((int) (clipRect.left + cornerLength * 2), getWidth(), newRight);
                        newTop = clipRect.bottom - (int) ((newRight - clipRect.left) / ratio);
                        if (newTop < 0) {
                            newTop = 0;
                            newRight = clipRect.left + (int) ((clipRect.bottom - newTop) * ratio);
                        }
                    }
                    clipRect.right = newRight;
                    clipRect.top = newTop;
                } else if (dragMode == MODE_MOVE_RIGHT_BOTTOM) {
                    if (ratioMode == RATIO_MODE_FREE) {
                        newRight = clamp(clipRect.left, getWidth(), clipRect.right + deltaX);
                        newBottom = clamp(clipRect.top, getHeight(), clipRect.bottom + deltaY);
                    } else {
                        newRight = (int) (clipRect.right + deltaX * ratio);
                        newRight = clamp((int) (clipRect.left + cornerLength * 2), getWidth(), newRight);
                        newBottom = clipRect.top + (int) ((newRight - clipRect.left) / ratio);
                        // Same pinning as above, against the bottom of the view.
                        if (newBottom > getHeight()) {
                            newBottom = getHeight();
                            newRight = clipRect.left + (int) ((newBottom - clipRect.top) * ratio);
                        }
                    }
                    clipRect.right = newRight;
                    clipRect.bottom = newBottom;
                }
                // Called on every move event, even when clamping left the rectangle unchanged.
                notifyClipRectChanged();
                invalidate();
                Log.i("ClipView", "onTouchEvent: " + clipRect);
            }
            break;
        case MotionEvent.ACTION_UP:
            dragMode = MODE_NONE;
            invalidate();
            break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Computes a size at the origin for the current mode, then centers it in the view.
     */
    public final void updateClipRect() {
        switch (ratioMode) {
            case RATIO_MODE_SCALE: {
                clipRect.left = 0;
                clipRect.top = 0;
                // The width is ratioWidth capped at the view width, and the height follows the
                // ratio: in a 1080 by 1920 view with 1920:1080 that gives 1080 by 607. If the
                // height still overflows, it is capped and the width is recomputed.
                clipRect.right = (int) (ratioWidth > getWidth() ? getWidth() : ratioWidth);
                clipRect.bottom = (int) (clipRect.width() * ratioHeight / ratioWidth);
                if (clipRect.bottom > getHeight()) {
                    clipRect.bottom = getHeight();
                    clipRect.right = (int) (clipRect.height() * ratioWidth / ratioHeight);
                }
                break;
            }
            case RATIO_MODE_FIXED: {
                clipRect.left = 0;
                clipRect.top = 0;
                if (ratio > 0) {
                    // Wide ratios start from the height: 16:9 with ratioHeight 900 in a 1080 by
                    // 1920 view gives a width of 1600, which is cut to 1080 with a height of 1080
                    // / 1.78 = 607. Ratios up to 1 start from the width instead.
                    if (ratio > 1.0f) {
                        clipRect.bottom = (int) (ratioHeight > getHeight() ? getHeight() : ratioHeight);
                        clipRect.right = (int) (clipRect.bottom * ratio);
                        if (clipRect.right > getWidth()) {
                            clipRect.right = getWidth();
                            clipRect.bottom = (int) (clipRect.right / ratio);
                        }
                    } else {
                        clipRect.right = (int) (ratioWidth > getWidth() ? getWidth() : ratioWidth);
                        clipRect.bottom = (int) (clipRect.right / ratio);
                    }
                } else {
                    // A ratio of zero or below falls back to the full view.
                    clipRect.right = getWidth();
                    clipRect.bottom = getHeight();
                }
                break;
            }
            case RATIO_MODE_FREE: {
                clipRect.left = 0;
                clipRect.top = 0;
                // Free mode uses ratioWidth and ratioHeight as a pixel size, or the full view when
                // either is not positive.
                if (ratioWidth > 0 && ratioHeight > 0) {
                    clipRect.right = (int) ratioWidth;
                    clipRect.bottom = (int) ratioHeight;
                } else {
                    clipRect.right = getWidth();
                    clipRect.bottom = getHeight();
                }
                break;
            }
        }
        int clipWidth = clipRect.width();
        int clipHeight = clipRect.height();
        // Centering uses integer halves, so a 600 wide rectangle in a 1080 view spans 240 to 840.
        clipRect.left = getWidth() / 2 - clipWidth / 2;
        clipRect.top = getHeight() / 2 - clipHeight / 2;
        clipRect.right = clipRect.left + clipWidth;
        clipRect.bottom = clipRect.top + clipHeight;
        needsLayout = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needsLayout) {
            updateClipRect();
        }

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(outsideColor);
        // The left and right strips cover the full height, while the top and bottom strips span
        // only the rectangle's width, so no area is dimmed twice.
        canvas.drawRect(0, 0, clipRect.left, getHeight(), fillPaint);
        canvas.drawRect(clipRect.right, 0, getWidth(), getHeight(), fillPaint);
        canvas.drawRect(clipRect.left, 0, clipRect.right, clipRect.top, fillPaint);
        canvas.drawRect(clipRect.left, clipRect.bottom, clipRect.right, getHeight(), fillPaint);

        // fillPaint is shared by all passes, so its style and color are reset at each step of
        // every draw.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(strokeColor);
        fillPaint.setStrokeWidth(strokeWidth);
        canvas.drawRect(clipRect, fillPaint);

        int clipWidth = clipRect.right - clipRect.left;
        int clipHeight = clipRect.bottom - clipRect.top;
        // Four lines split the rectangle into thirds each way.
        canvas.drawLine(clipRect.left,
                clipRect.top + clipHeight / 3.0f,
                clipRect.right,
                clipRect.top + clipHeight / 3.0f,
                linePaint);
        canvas.drawLine(clipRect.left,
                clipRect.top + clipHeight * 2 / 3.0f,
                clipRect.right,
                clipRect.top + clipHeight * 2 / 3.0f,
                linePaint);
        canvas.drawLine(clipRect.left + clipWidth / 3.0f,
                clipRect.top,
                clipRect.left + clipWidth / 3.0f,
                clipRect.bottom,
                linePaint);
        canvas.drawLine(clipRect.left + clipWidth * 2 / 3.0f,
                clipRect.top,
                clipRect.left + clipWidth * 2 / 3.0f,
                clipRect.bottom,
                linePaint);

        if (ratioMode != RATIO_MODE_SCALE) {
            // Each corner gets two rectangles forming an L inside the frame, cornerLength long and
            // cornerThickness thick, in the stroke color still set on fillPaint.
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(clipRect.left,
                    clipRect.top,
                    clipRect.left + cornerThickness,
                    clipRect.top + cornerLength,
                    fillPaint);
            canvas.drawRect(clipRect.left,
                    clipRect.top,
                    clipRect.left + cornerLength,
                    clipRect.top + cornerThickness,
                    fillPaint);
            canvas.drawRect(clipRect.right - cornerThickness,
                    clipRect.top,
                    clipRect.right,
                    clipRect.top + cornerLength,
                    fillPaint);
            canvas.drawRect(clipRect.right - cornerLength,
                    clipRect.top,
                    clipRect.right,
                    clipRect.top + cornerThickness,
                    fillPaint);
            canvas.drawRect(clipRect.right - cornerThickness,
                    clipRect.bottom - cornerLength,
                    clipRect.right,
                    clipRect.bottom,
                    fillPaint);
            canvas.drawRect(clipRect.right - cornerLength,
                    clipRect.bottom - cornerThickness,
                    clipRect.right,
                    clipRect.bottom,
                    fillPaint);
            canvas.drawRect(clipRect.left,
                    clipRect.bottom - cornerLength,
                    clipRect.left + cornerThickness,
                    clipRect.bottom,
                    fillPaint);
            canvas.drawRect(clipRect.left,
                    clipRect.bottom - cornerThickness,
                    clipRect.left + cornerLength,
                    clipRect.bottom,
                    fillPaint);
        }
    }

    public final void notifyClipRectChanged() {
        if (clipListener != null) {
            clipListener.onClipRectChanged();
        }
    }
}
