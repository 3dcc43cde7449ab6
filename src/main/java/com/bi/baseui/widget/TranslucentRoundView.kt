/*
 * Covers its area with an opaque fill colour and cuts a centred, rounded-corner transparent window
 * of a given aspect ratio out of it. Thin lines in destColor run along the window's sides and top
 * and along the view's bottom edge. Two cached bitmaps do the work: an opaque background filled
 * with destColor and an alpha-only mask holding the rounded rectangle. Both are rebuilt in
 * onSizeChanged once the view has a size, and again when srcRatio or destColor changes after
 * layout. onDraw composites them in an offscreen layer, erasing the mask shape from the
 * background.
 */
package com.bi.baseui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bi.baseui.R
import com.dralavo.commonutil.system.RuntimeContext
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class TranslucentRoundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs , defStyleAttr) {

    var srcPaddingStart = 0f
    var srcPaddingEnd = 0f
    var srcPaddingTop = 0f
    var srcPaddingBottom = 0f
    var srcRadius = 0f

    /**
     * Width divided by height of the window; the default 9/16 gives a portrait window. Setting it
     * before layout only invalidates, since the mask is built later in onSizeChanged.
     */
    var srcRatio = 9F / 16
        set(value) {
            field = value

            if (width > 0 && height > 0) {

                maskBitmap?.recycle()
                maskBitmap = null
                maskBitmap = createMaskBitmap()
            }

            invalidate()
        }

    // 填充颜色
    var destColor: Int = Color.WHITE
        set(value) {
            field = value

            if (width > 0 && height > 0) {
                backgroundBitmap?.recycle()
                backgroundBitmap = null
                backgroundBitmap = createBackgroundBitmap()
            }

            invalidate()
        }

    /**
     * Border thickness, rounded to whole pixels by dpToPx before conversion back to float.
     */
    private val strokeWidth =  dpToPx(1.5f).toFloat()

    /**
     * DST_OUT keeps the destination only where the source is transparent, so drawing the mask
     * removes the background under the rounded rectangle.
     */
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    private val paint = Paint()
    private val srcRect = RectF()
    private val destRect = RectF()

    // 背景
    private var backgroundBitmap: Bitmap? = null

    // mask矩阵
    private var maskBitmap: Bitmap? = null

    init {
        paint.isAntiAlias = true

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TranslucentRoundView,
            0, 0
        ).apply {

            try {
                srcPaddingStart = getDimension(R.styleable.TranslucentRoundView_srcPaddingStart, 0f)
                srcPaddingEnd = getDimension(R.styleable.TranslucentRoundView_srcPaddingEnd, 0f)
                srcPaddingTop = getDimension(R.styleable.TranslucentRoundView_srcPaddingTop, 0f)
                srcPaddingBottom = getDimension(R.styleable.TranslucentRoundView_srcPaddingBottom, 0f)
                srcRadius = getDimension(R.styleable.TranslucentRoundView_srcRadius, 10f)

                srcRatio = getFloat(R.styleable.TranslucentRoundView_srcRatio, 9F / 16)

                destColor = getColor(R.styleable.TranslucentRoundView_destColor, Color.WHITE)

            } finally {
                recycle()
            }
        }
    }

    private fun createBackgroundBitmap(): Bitmap? {

        if (width <= 0 || height <= 0) {
            return null
        }

        val result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = destColor
        destRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRect(destRect, paint)

        return result
    }

    private fun createMaskBitmap(): Bitmap? {

        if (width <= 0 || height <= 0) {
            return null
        }

        // The padded area's aspect ratio decides which side is kept, fitting the window inside
        // that area at srcRatio. For a 1000×1000 view with no padding and ratio 9/16, viewRatio 1
        // is larger, so h stays 1000 and w becomes 562.5, giving a 563×1000 bitmap after rounding.
        val viewRatio = (width - srcPaddingStart - srcPaddingEnd) / (height - srcPaddingTop - srcPaddingBottom)
        var w = width - srcPaddingStart - srcPaddingEnd
        var h = height - srcPaddingTop - srcPaddingBottom
        if (srcRatio > viewRatio) {
            h = w / srcRatio
            srcRect.set(0f, 0f, w, h)

        } else {
            w = h * srcRatio
            srcRect.set(0f, 0f, w, h)
        }

        // ALPHA_8 stores only coverage, which is all DST_OUT needs from the mask.
        val result = Bitmap.createBitmap(w.roundToInt(), h.roundToInt(), Bitmap.Config.ALPHA_8)
        val canvas = Canvas(result)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(srcRect, srcRadius, srcRadius, paint)

        return result
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (width <= 0 || height <= 0) {
            return
        }

        canvas?.let {
            val saved = canvas.save()

            // The offscreen layer makes DST_OUT erase only the background drawn into it, not
            // whatever lies beneath the view; restoreToCount(saved) later pops this layer and
            // composites it.
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)

            // 背景
            backgroundBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }

            // mask
            paint.xfermode = xfermode
            // The mask is centred in the whole view, so unequal paddings change its size but not
            // its position; in the 1000×1000 example l is (1000 - 563) / 2 = 218.5.
            val l = (width - (maskBitmap?.width ?: 0)) / 2f
            val t = (height - (maskBitmap?.height ?: 0)) / 2f
            val r = l + (maskBitmap?.width ?: 0)
            maskBitmap?.let { canvas.drawBitmap(it, l, t, paint) }
            // Clearing the xfermode before the border lines keeps them from erasing the layer too.
            paint.xfermode = null

            // 边框
            paint.color = destColor
            paint.strokeWidth = strokeWidth
            canvas.drawLine(l, 0f, l, height.toFloat(), paint)
            canvas.drawLine(r, 0f, r, height.toFloat(), paint)
            canvas.drawLine(0f, t, width.toFloat(), t, paint)
            canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), paint)


            canvas.restoreToCount(saved)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Every branch sets the spec sizes unchanged, so the view takes the full size the parent
        // offers in any mode.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            setMeasuredDimension(width, height)
        } else if (widthMeasureSpec == MeasureSpec.AT_MOST && heightMeasureSpec == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height)
        } else {
            setMeasuredDimension(width, height)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // Both cached bitmaps depend on the view size, so they are recycled and rebuilt here for
        // the new width and height.
        maskBitmap?.recycle()
        maskBitmap = null
        if (maskBitmap == null) {
            maskBitmap = createMaskBitmap()
        }

        backgroundBitmap?.recycle()
        backgroundBitmap = null
        if (backgroundBitmap == null) {
            backgroundBitmap = createBackgroundBitmap()
        }
    }

    // dp 到 px
    private fun dpToPx(dp: Float): Int {
        val density: Float = RuntimeContext.getApplicationContext().resources.displayMetrics.density
        // Adds 0.5 before truncating to round to the nearest pixel: 1.5dp at density 3 gives 4.5 +
        // 0.5 = 5px.
        return (dp * density + 0.5f).toInt()
    }
}
