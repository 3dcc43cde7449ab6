/*
 * A LinearLayout that draws its children and then overlays a full-size mask: everything outside an
 * inset rounded rectangle is painted outerBackgroundColor, leaving a transparent window, with an
 * optional border stroke inside the window's edge. Geometry and colours are read from XML
 * attributes at construction. onLayout discards the cached mask and the next dispatchDraw rebuilds
 * it, so after each layout pass the mask matches the view's current width and height.
 */
package com.bi.musicstore.music.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bi.musicstore.R

class MusicClipCoverLayout : LinearLayout{

    private var transparentMarginStart = 0f
    private var transparentMarginTop = 0f
    private var transparentMarginEnd = 0f
    private var transparentMarginBottom = 0f
    private var transparentRadius = 0f
    private var borderVisible = false
    private var borderColor = 0
    private var borderThickness = 0f
    private var outerBackgroundColor = 0

    private var maskBitmap: Bitmap? = null

    constructor(context: Context) : super(context) {
        readAttributes(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        readAttributes(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) {
        // Any attribute not set falls back to 0 or Color.TRANSPARENT, which gives a window with no
        // margins and no visible outer fill.
        val arr: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.MusicClipCoverLayout)
        arr?.let {
            transparentMarginStart = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_marginStart, 0f)
            transparentMarginTop = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_marginTop, 0f)
            transparentMarginEnd = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_marginEnd, 0f)
            transparentMarginBottom = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_marginBottom, 0f)
            transparentRadius = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_radius, 0f)
            borderVisible = it.getBoolean(R.styleable.MusicClipCoverLayout_transparent_area_border_visibility, false)
            borderColor = it.getColor(R.styleable.MusicClipCoverLayout_transparent_area_border_color, Color.TRANSPARENT)
            borderThickness = it.getDimension(R.styleable.MusicClipCoverLayout_transparent_area_border_thickness, 0f)
            outerBackgroundColor = it.getColor(R.styleable.MusicClipCoverLayout_outer_backgroundColor, Color.TRANSPARENT)
            // The TypedArray must be recycled after reading; none of its values are used after
            // this line.
            it.recycle()
        }
    }


    /**
     * Margins are distances from each edge; for example, with width 300 and marginStart =
     * marginEnd = 20, the window spans x from 20 to 280.
     */
    private fun buildMask() {
        clampValues()
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(maskBitmap!!)
        val screenRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Filling maskBitmap with outerBackgroundColor
        rectPaint.color = outerBackgroundColor
        canvas.drawRect(screenRect, rectPaint)
        // Setting PorterDuff mode to SRC_OUT.
        rectPaint.color = Color.TRANSPARENT
        // With SRC_OUT the result is source × (1 − destination alpha), so drawing a transparent
        // source clears the opaque fill wherever the rounded rect covers it, which cuts the
        // window.
        rectPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        // Drawing transparent hole
        canvas.drawRoundRect(
            transparentMarginStart,
            transparentMarginTop,
            width - transparentMarginEnd,
            height - transparentMarginBottom,
            transparentRadius,
            transparentRadius,
            rectPaint
        )
        // Drawing border
        if (borderVisible) {
            // The xfermode is still SRC_OUT, but the window pixels under the stroke are already
            // transparent, so the border colour is drawn unchanged.
            rectPaint.style = Paint.Style.STROKE
            rectPaint.color = borderColor
            rectPaint.strokeWidth = borderThickness
            // A stroke is centred on its path, so each edge is inset by half the thickness to keep
            // the whole stroke inside the window; for thickness 4 the inset is 2.
            val halfBorderThickness = borderThickness / 2
            canvas.drawRoundRect(
                transparentMarginStart + halfBorderThickness,
                transparentMarginTop + halfBorderThickness,
                width - transparentMarginEnd - halfBorderThickness,
                height - transparentMarginBottom - halfBorderThickness,
                transparentRadius,
                transparentRadius,
                rectPaint
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (maskBitmap == null) {
            buildMask()
        }
        // The mask is drawn after super.dispatchDraw, so it covers the children everywhere except
        // the window.
        canvas?.drawBitmap(maskBitmap!!, 0f, 0f, null)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Discarding the bitmap here forces buildMask to run at the new size on the next draw.
        maskBitmap = null
    }

    /**
     * Keeps the horizontal margins within 0..width, the vertical margins within 0..height, and the
     * radius and border thickness at zero or more. The clamped values are written back to the
     * fields, so a margin reduced for a small size stays reduced on later rebuilds.
     */
    private fun clampValues() {
        val maxW = width.toFloat()
        val maxH = height.toFloat()
        val minZero = 0f
        if (transparentMarginStart > maxW) transparentMarginStart = maxW
        if (transparentMarginStart < minZero) transparentMarginStart = 0f
        if (transparentMarginEnd < minZero) transparentMarginEnd = 0f
        if (transparentMarginEnd > maxW) transparentMarginEnd = maxW

        if (transparentMarginTop > maxH || transparentMarginTop > transparentMarginBottom) transparentMarginTop = Math.min(maxH,transparentMarginTop)
        if (transparentMarginTop < minZero) transparentMarginTop = 0f
        if (transparentMarginBottom > maxH) transparentMarginBottom = maxH
        if (transparentMarginBottom < minZero) transparentMarginBottom = 0f

        if (transparentRadius < minZero) transparentRadius = 0f
        if (borderThickness <= minZero) borderThickness = 0f
    }

    override fun isInEditMode() = super.isInEditMode()
}
