/*
 * A FrameLayout that sinks back in depth while pressed and springs back on release, by handing
 * drawing, touch, size changes and scroll updates to a ZoomViewDecorator. The decorator calls
 * superDraw and superOnTouchEvent to reach the plain FrameLayout behavior, because calling draw or
 * onTouchEvent would re-enter these overrides and loop back into the decorator.
 */
package com.bi.baseui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout 缩小功能
 */
public class ZoomFrameLayout extends FrameLayout implements ZoomViewDecorator.ZoomView {
    /**
     * Built during field initialization, so it exists before any constructor body runs; its
     * constructor throws unless this is a View and enables drawing for the layout.
     */
    public final ZoomViewDecorator decorator = new ZoomViewDecorator(this);
    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the decorator's scroller on each computeScroll pass, which keeps the zoom
        // animation moving frame by frame.
        decorator.updateScroll();
    }
    @Override
    public void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Moves the zoom center to the new middle unless setZoomCenter has fixed it.
        decorator.onSizeChanged(w, h, oldw, oldh);
    }
    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    @Override
    public void draw(Canvas canvas) {
        decorator.draw(canvas);
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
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
