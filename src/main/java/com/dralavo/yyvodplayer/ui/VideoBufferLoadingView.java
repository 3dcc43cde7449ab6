/*
 * Draws a buffering sweep: a band shaded transparent, orange, then transparent moves left to
 * right, and each onDraw posts another invalidate to draw the next frame. startLoading and
 * stopLoading switch between the loading and finishing flags, and while finishing the band
 * completes its current pass before stopping.
 */
package com.dralavo.yyvodplayer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import c.k.b.util.DisplayUtil;

/**
 * 播放器缓冲的渐变动画实现
 */

public class VideoBufferLoadingView extends View {

    public Paint paint;
    public int startColor;
    public int endColor;
    /**
     * initialize, run by every constructor, replaces this with 150dp in pixels.
     */
    public int gradientWidth = 200;
    public int scrollOffset;
    public boolean loading = false;
    public boolean finishing = false;
    public int[] gradientColors;

    private static final int OFFSET = 25;

    public VideoBufferLoadingView(Context context) {
        super(context);
        initialize();
    }

    public VideoBufferLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public VideoBufferLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void startLoading() {
        // 正在收尾时再次开始，直接恢复为加载状态，继续当前动画
        if (finishing) {
            loading = true;
            finishing = false;
        } else {
            // Already loading, so returning here keeps the band from jumping back to the left
            // edge.
            if (loading) {
                return;
            }
            loading = true;
            finishing = false;
            scrollOffset = 0;
            postInvalidate();
        }
    }

    public void stopLoading() {
        if (!loading) {
            return;
        }
        // Stopping is not immediate: finishing lets onDraw carry the band to the end of its
        // current pass.
        loading = false;
        finishing = true;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With neither flag set, nothing is drawn and no invalidate is posted, which ends the
        // frame loop.
        if (loading || finishing) {
            LinearGradient lg = new LinearGradient(scrollOffset, 0, scrollOffset + gradientWidth, getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
            paint.setShader(lg);
            canvas.drawRect(scrollOffset, 0, scrollOffset + gradientWidth, getHeight(), paint);
            scrollOffset += OFFSET;
            // 扫过视图宽度的1.25倍后从头开始；收尾状态下扫完这一遍即停止
            if (scrollOffset >= getWidth() * 1.25) {
                // Example: with a width of 400 the limit is 500, so after 20 frames of 25 pixels
                // the offset resets.
                scrollOffset = 0;
                if (finishing) {
                    finishing = false;
                }
            }
            postInvalidate();
        }
    }

    public final void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);

        startColor = Color.parseColor("#00FF6C1D");
        endColor = Color.parseColor("#FF6C1D");
        gradientColors = new int[3];
        gradientColors[0] = startColor;
        gradientColors[1] = endColor;
        gradientColors[2] = startColor;

        gradientWidth = DisplayUtil.dpToPixels(150.0F);
    }
}
