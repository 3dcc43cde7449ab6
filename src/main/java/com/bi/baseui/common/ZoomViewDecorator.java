/*
 * Animates a view's depth with a Camera, pushing it away from the viewer on press and pulling it
 * back on release with an overshooting ease. zoomIn and zoomOut start a Scroller along x between 0
 * and maxDepth; each updateScroll turns the current x into a camera z translation stored in
 * matrix, and draw concatenates that matrix before the host's own drawing. The host must be a View
 * implementing ZoomView and forward computeScroll, draw, onTouchEvent and onSizeChanged.
 */
package com.bi.baseui.common;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Scroller;

/**
 * 缩放装饰类，为实现 ZoomView 的自定义 View 提供缩小动画
 */
public class ZoomViewDecorator {
    public interface ZoomView {
        void superDraw(Canvas canvas);

        boolean superOnTouchEvent(MotionEvent event);

        void zoomIn();

        void zoomOut();

        void setZoomCenter(int x, int y);

        int getMaxDepth();

        void setMaxDepth(int maxDepth);
    }

    public int centerX;
    public int centerY;
    /**
     * Current depth, taken from the scroller's x; 0 means the view is drawn at normal size.
     */
    public int scrollX;
    public Camera camera;
    public Matrix matrix;
    public Scroller scroller;
    /**
     * Depth reached on press, limited to 0 to 1000 by setMaxDepth.
     */
    public int maxDepth = 50;
    public final ZoomViewDecorator.ZoomView view;
    public boolean customCenter = false;

    public ZoomViewDecorator(ZoomViewDecorator.ZoomView view) {
        if(!View.class.isInstance(view)) {
            throw new IllegalArgumentException("view is not a View - -b, you know what I mean, don't you?");
        }
        this.view = view;
        getView().setWillNotDraw(false);
        camera = new Camera();
        matrix = new Matrix();
        // The OvershootInterpolator lets the depth pass its target briefly before settling.
        scroller = new Scroller(getView().getContext(), new OvershootInterpolator());
    }

    public final View getView() {
        return (View) view;
    }

    public void updateScroll() {
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            applyZoomDepth(scrollX);
            getView().invalidate();
        }
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public void zoomIn() {
        // Runs from the current depth back to 0, so a release in the middle of the press animation
        // reverses from where it is.
        scroller.startScroll(scrollX, 0, 0 - scrollX, 0);
        getView().invalidate();
    }

    public void zoomOut() {
        // For example, from depth 0 with maxDepth 50 the scroller runs x from 0 to 50.
        scroller.startScroll(scrollX, 0, maxDepth - scrollX, 0);
        getView().invalidate();
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(!customCenter) {
            this.centerX = w / 2;
            this.centerY = h / 2;
        }
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        view.superDraw(canvas);
        canvas.restore();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The mask strips the pointer index bits so actions from any pointer match the base codes.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_UP:
                zoomIn();
                break;
            case MotionEvent.ACTION_DOWN:
                zoomOut();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                zoomIn();
                break;
        }
        boolean handled = view.superOnTouchEvent(event);
        // A host that declines the press gets no later events of the gesture, so the press zoom is
        // undone at once.
        if (action == MotionEvent.ACTION_DOWN && !handled) {
            zoomIn();
        }
        return handled;
    }

    public final void applyZoomDepth(float depth) {
        camera.save();
        Camera camera = this.camera;
        final Matrix matrix = this.matrix;

        camera.translate(0, 0, depth);
        camera.getMatrix(matrix);
        camera.restore();
        // The pre and post translations make the camera transform act about (centerX, centerY)
        // instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public void setMaxDepth(int maxDepth) {
        if(maxDepth > 1000 || maxDepth < 0) {
            throw new IllegalArgumentException("don't do this...");
        }
        this.maxDepth = maxDepth;
    }

    public void setZoomCenter(int x, int y) {
        customCenter = true;
        this.centerX = x;
        this.centerY = y;
    }
}
