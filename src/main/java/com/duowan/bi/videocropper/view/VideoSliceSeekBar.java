/*
 * Draws and drags a trim window over a frame strip, as two pin values between 0 and 1. Setters and
 * touch moves all go through setRange, which shifts a window that runs past either end back inside
 * at the same width, stores it, redraws and tells the listener which pin moved. On touch down the
 * nearer pin is picked, and each move's pixel distance becomes a fraction of the track. onDraw
 * maps values back to pixels over the same track, which lies between one pin width at each end.
 */
package com.duowan.bi.videocropper.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A trim bar over the frame strip: two pins at fractions (0..1) of the video. Without
 * fixProgress each pin moves alone, keeping the gap between minDiff and maxDiff; with
 * fixProgress dragging either pin moves the whole window.
 */
public class VideoSliceSeekBar extends View {

    public enum DraggingStatus {
        NONE, LEFT, RIGHT
    }

    public interface SeekBarChangeListener {
        /**
         * @param which the pin that moved: 0 none (set from code), 1 left, 2 right
         */
        void onSeekBarValueChanged(float leftPinValue, float rightPinValue, int which);

        /**
         * Called when a pin is let go, with the status after letting go (NONE).
         */
        void onSeekBarThumbTouchUp(DraggingStatus status);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF rect = new RectF();
    private final float pinWidth;

    private float left = 0f;
    private float right = 1f;
    private float minDiff = 0f;
    private float maxDiff = 1f;
    private boolean fixProgress;
    private DraggingStatus dragging = DraggingStatus.NONE;
    private float lastX;
    private SeekBarChangeListener listener;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinWidth = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setColor(0xFFFF7A2E);
        framePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(0x99000000);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgressMinDiff(float minDiff) {
        this.minDiff = clamp(minDiff);
        // A window that is too narrow is widened from the left pin, and setRange pulls it back if
        // it passes 1: left 0.9 with minDiff 0.2 gives setRange(0.9, 1.1), which becomes 0.8..1.
        if (right - left < this.minDiff) setRange(left, left + this.minDiff, 0);
    }

    public void setProgressMaxDiff(float maxDiff) {
        this.maxDiff = clamp(maxDiff);
        if (right - left > this.maxDiff) setRange(left, left + this.maxDiff, 0);
    }

    /**
     * In fixed mode the window is minDiff wide.
     */
    public void setFixProgress(boolean fixProgress) {
        this.fixProgress = fixProgress;
        // The left pin stays put and the window becomes minDiff wide, so with the default minDiff
        // of 0 the pins meet.
        if (fixProgress) setRange(left, left + minDiff, 0);
    }

    public void setProgress(float leftValue, float rightValue) {
        setRange(leftValue, rightValue, 0);
    }

    public float getLeftProgress() {
        return left;
    }

    public float getRightProgress() {
        return right;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    private void setRange(float newLeft, float newRight, int which) {
        float width = newRight - newLeft;
        // A window below 0 is shifted right and one past 1 is shifted left, each keeping its
        // width; a width over 1 ends as 0..1, e.g. -0.2..1.1 becomes 0..1.3 and then 0..1.
        if (newLeft < 0) {
            newLeft = 0;
            newRight = width;
        }
        if (newRight > 1) {
            newRight = 1;
            newLeft = Math.max(0, 1 - width);
        }
        left = newLeft;
        right = newRight;
        invalidate();
        if (listener != null) listener.onSeekBarValueChanged(left, right, which);
    }

    private float trackWidth() {
        // Kept at least 1 so that the division in onTouchEvent never divides by zero before
        // layout, or when the view is narrower than two pins.
        return Math.max(1f, getWidth() - 2 * pinWidth);
    }

    private float pinX(float value) {
        return pinWidth + value * trackWidth();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distance from the touch to the centre of each pin. The left pin is drawn left of
                // its value's x and the right pin right of it; a tie picks the left pin.
                float dl = Math.abs(x - (pinX(left) - pinWidth / 2));
                float dr = Math.abs(x - (pinX(right) + pinWidth / 2));
                dragging = dl <= dr ? DraggingStatus.LEFT : DraggingStatus.RIGHT;
                lastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == DraggingStatus.NONE) return true;
                // Pixels become a fraction of the track: a 50px move on a 500px track is 0.1.
                float delta = (x - lastX) / trackWidth();
                lastX = x;
                if (fixProgress) {
                    // Both pins move by the same delta, and setRange keeps the window inside 0..1
                    // at its width.
                    setRange(left + delta, right + delta, dragging == DraggingStatus.LEFT ? 1 : 2);
                } else if (dragging == DraggingStatus.LEFT) {
                    // The left pin stays at 0 or more and at least minDiff before the right pin,
                    // and is then held within maxDiff of it; the maxDiff bound wins when the two
                    // conflict. The right pin below follows the mirror rule.
                    float newLeft = Math.max(0f, Math.min(left + delta, right - minDiff));
                    newLeft = Math.max(newLeft, right - maxDiff);
                    setRange(newLeft, right, 1);
                } else {
                    float newRight = Math.min(1f, Math.max(right + delta, left + minDiff));
                    newRight = Math.min(newRight, left + maxDiff);
                    setRange(left, newRight, 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = DraggingStatus.NONE;
                // The listener always receives NONE, because dragging is reset first.
                if (listener != null) listener.onSeekBarThumbTouchUp(dragging);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float l = pinX(left);
        float r = pinX(right);
        // Shade covers the track outside the window; the pins sit just outside their x values, so
        // the frame spans l - pinWidth to r + pinWidth.
        canvas.drawRect(pinWidth, 0, l - pinWidth, h, shadePaint);
        canvas.drawRect(r + pinWidth, 0, getWidth() - pinWidth, h, shadePaint);
        rect.set(l - pinWidth, 0, l, h);
        canvas.drawRect(rect, framePaint);
        rect.set(r, 0, r + pinWidth, h);
        canvas.drawRect(rect, framePaint);
        float line = pinWidth / 4;
        canvas.drawRect(l, 0, r, line, framePaint);
        canvas.drawRect(l, h - line, r, h, framePaint);
    }
}
