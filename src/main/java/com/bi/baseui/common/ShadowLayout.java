/*
 * Draws a blurred rounded rectangle in the shadow colour under a FrameLayout's children. It is
 * inset so the blur and the vertical offset stay inside the view. The setters only store values:
 * updateShadow() copies them into the paint and redraws, and onSizeChanged calls it unless that is
 * turned off. So set values before layout, or call updateShadow() after changing them.
 */
package com.bi.baseui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that draws a rounded shadow (colour, blur radius, vertical offset) behind its children.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float dy;
    private float cornerRadius;
    private float shadowRadius;
    private int shadowColor;
    private boolean invalidateShadowOnSizeChanged = true;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the shadow is never painted.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDy(float dy) { this.dy = dy; }

    public void setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; }

    public void setShadowRadius(float shadowRadius) { this.shadowRadius = shadowRadius; }

    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }

    public void setInvalidateShadowOnSizeChanged(boolean invalidate) { this.invalidateShadowOnSizeChanged = invalidate; }

    public void updateShadow() {
        paint.setColor(shadowColor);
        paint.setShadowLayer(shadowRadius, 0f, dy, shadowColor);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (invalidateShadowOnSizeChanged) updateShadow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top byte of the colour is alpha, so a fully transparent colour or a zero blur draws
        // nothing.
        if (shadowRadius > 0f && (shadowColor >>> 24) != 0) {
            // Insets by the blur radius on every side and by dy more at the bottom: a 100x60 view
            // with radius 8 and dy 4 gives (8, 8, 92, 48).
            rect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius - dy);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
