/*
 * The RelativeLayout counterpart of ZoomFrameLayout: a ZoomViewDecorator takes over drawing and
 * touch, so the layout recedes in depth while pressed and returns on release. The super methods
 * give the decorator a route to the unmodified RelativeLayout draw and touch code without looping
 * through the overrides that call it. Scroll updates and size changes are forwarded so the
 * animation advances and the center follows the layout size.
 */
package com.bi.baseui.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ZoomRelativeLayout extends RelativeLayout implements ZoomViewDecorator.ZoomView {
    public final ZoomViewDecorator decorator = new ZoomViewDecorator(this);

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZoomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs the next step of the zoom animation; while the scroller is still moving the
        // decorator invalidates, which leads to another computeScroll.
        decorator.updateScroll();
    }
    @Override
    public void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        decorator.onSizeChanged(w, h, oldw, oldh);
    }
    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws through the decorator so the layout and all its children render under the camera
        // matrix.
        decorator.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns what the RelativeLayout's own handler returns; a press it does not handle is
        // zoomed straight back in.
        return decorator.onTouchEvent(event);
    }

    @Override
    public void zoomIn() {
        decorator.zoomIn();
    }

    @Override
    public void zoomOut() {
        decorator.zoomOut();
    }

    @Override
    public void setZoomCenter(int x, int y) {
        decorator.setZoomCenter(x, y);
    }

    @Override
    public int getMaxDepth() {
        return decorator.getMaxDepth();
    }

    @Override
    public void setMaxDepth(int maxDepth) {
        decorator.setMaxDepth(maxDepth);
    }
}
