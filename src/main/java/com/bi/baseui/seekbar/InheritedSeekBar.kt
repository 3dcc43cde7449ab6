/*
 * Draws the current progress value as text centred above the thumb of a standard SeekBar,
 * optionally with a drop shadow. Styling is read from XML attributes once, in the three-argument
 * constructor, into fields that configure one shared textPaint. onDraw lets the platform draw the
 * bar first and then, only when withText is set, paints the number on top.
 */
package com.bi.baseui.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.SeekBar
import com.bi.baseui.R

class InheritedSeekBar : SeekBar {

    /**
     * The shorter constructors pass through to the three-argument one, so attributes are read
     * however the view is created.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initAttributes(context, attr)
    }

    private var showText = false
    private var textSize = 0f
    private var textMarginBottom = 0

    private var shadowEnabled = false
    private var shadowRadius = 0
    private var shadowOffsetX = 0
    private var shadowOffsetY = 0

    private val textPaint = Paint()
    private var textColor = Color.BLACK
    private var shadowColor = Color.BLACK

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.InheritedSeekBar)
        showText = ta.getBoolean(R.styleable.InheritedSeekBar_withText, false)
        if (showText) {
            // Falls back to 12sp converted to whole pixels; at a scaled density of 3 this gives
            // 36px.
            textSize = ta.getDimensionPixelSize(
                R.styleable.InheritedSeekBar_textSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f,
                    context.resources.displayMetrics
                ).toInt()
            ).toFloat()
            textColor = ta.getColor(R.styleable.InheritedSeekBar_textColor, textColor)
            textMarginBottom =
                ta.getDimensionPixelSize(R.styleable.InheritedSeekBar_textMarginBottom, 0)
        }

        shadowEnabled = ta.getBoolean(R.styleable.InheritedSeekBar_withTextShadow, false)
        if (shadowEnabled) {
            shadowColor = ta.getColor(R.styleable.InheritedSeekBar_textShadowColor, shadowColor)
            shadowRadius = ta.getDimensionPixelSize(R.styleable.InheritedSeekBar_textShadowRadius, 0)
            shadowOffsetX =
                ta.getDimensionPixelOffset(R.styleable.InheritedSeekBar_textShadowOffsetX, 0)
            shadowOffsetY =
                ta.getDimensionPixelOffset(R.styleable.InheritedSeekBar_textShadowOffsetY, 0)
        }

        ta.recycle()

        // The paint is configured only after the TypedArray is recycled; when showText is false it
        // keeps Paint defaults, which onDraw then never uses.
        if (showText) {
            textPaint.textSize = textSize
            textPaint.color = textColor
            textPaint.textAlign = Paint.Align.CENTER
        }
        if (shadowEnabled) {
            textPaint.setShadowLayer(
                shadowRadius.toFloat(),
                shadowOffsetX.toFloat(),
                shadowOffsetY.toFloat(),
                shadowColor
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showText) {
            drawProgressText(canvas)
        }
    }

    private fun drawProgressText(canvas: Canvas) {
        val saved = canvas.save()

        // 根据进度动态计算progress所在的位置
        val thumbTop = thumb.bounds.top
        // Maps progress onto the padded track width: with max 100, progress 25, width 500 and 20px
        // padding on each side, offsetX is 0.25 × 460 = 115 and x is 135.
        val offsetX = (progress.toFloat() / max) * (width - paddingStart - paddingEnd)
        val x = paddingStart + offsetX
        // y is the text baseline, placed textMarginBottom pixels above the top of the thumb's
        // bounds.
        val y = thumbTop - textMarginBottom

        canvas.drawText(progress.toString(), x, y.toFloat(), textPaint)

        canvas.restoreToCount(saved)
    }
}
