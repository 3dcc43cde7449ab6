/*
 * Draws a white speech-bubble tip: a pill of height 2 * radius with half-disc ends, a downward
 * triangular pointer at the horizontal center, and the text centered inside the pill. Setting text
 * triggers a new measure and a redraw. onMeasure sizes the width to the text only when the width
 * spec is AT_MOST and the height spec is EXACTLY. onDraw gives the pointer whatever height remains
 * below the pill.
 */
package com.yy.bi.videoeditor.record.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import c.k.b.util.DisplayUtil
import com.yy.bi.videoeditor.R

class RecordTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Half the pill height; the end caps, the pill band, the text baseline and the measured width
     * all derive from it.
     */
    private val radius = DisplayUtil.dpToPx(17f).toFloat()
    private val bgPaint = Paint()
    private val textPaint = Paint()
    /**
     * A new layout pass is needed because onMeasure derives the width from this text's bounds.
     */
    var text: String? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private val textBounds = Rect()
    private val arcRect = RectF()
    private val path = Path()

    init {
        bgPaint.isAntiAlias = true
        bgPaint.color = Color.WHITE

        textPaint.isAntiAlias = true
        textPaint.color = Color.parseColor("#1C1C1C")
        textPaint.textSize = DisplayUtil.dpToPx(13f).toFloat()
        // Runs after textSize is set, so the first measure and draw use the final font size.
        text = context.getString(R.string.shoot_tips)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        //画圆头
        arcRect.set(0f, 0f, radius * 2, radius * 2)
        // With useCenter true, each half-disc is filled as a solid wedge, forming the rounded left
        // end; the right end is the mirrored sweep.
        canvas?.drawArc(arcRect, 90f, 180f, true, bgPaint)

        //画圆尾
        arcRect.set(width.toFloat() - radius * 2, 0f, width.toFloat(), radius * 2)
        canvas?.drawArc(arcRect, -90f, 180f, true, bgPaint)


        // The outline runs along the pill and then down to the pointer. Pointer depth is height
        // minus 2 * radius, and its half-width equals that depth. For example, height = 2 * radius
        // + 8 puts the tip 8 px below the pill on a 16 px base. A height of exactly 2 * radius
        // flattens the pointer.
        path.reset()
        path.moveTo(radius, 0f)
        path.lineTo(width.toFloat() - radius, 0f)
        path.lineTo(width.toFloat() - radius, radius * 2)
        path.lineTo(width / 2 + height.toFloat() - radius * 2, radius * 2)
        path.lineTo(width / 2f, height.toFloat())
        path.lineTo(width / 2 - (height.toFloat() - radius * 2), radius * 2)
        path.lineTo(radius, radius * 2)
        canvas?.drawPath(path, bgPaint)

        //写文字
        textBounds.set(0, width, 0, radius.toInt() * 2)
        // Only the bounds' width is used below, to center the text horizontally.
        textPaint.getTextBounds(text, 0, text?.length ?: 0, textBounds)

        //文字的Y轴基线
        val textBaseLine = (radius.toInt() * 2 - textPaint.fontMetricsInt.bottom +
                textPaint.fontMetricsInt.top) / 2 - textPaint.fontMetricsInt.top

        // The baseline centers the font's top-to-bottom span inside the 2 * radius band using
        // integer math. For example, with a band of 34, top -12 and bottom 3: (34 - 3 - 12) / 2 =
        // 9, then 9 + 12 = 21.
        text?.let {
            canvas?.drawText(it, (width / 2f - textBounds.width() / 2f),
                textBaseLine.toFloat(), textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super supplies the default dimensions, which are kept unless the case below matches.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        // 宽为wrap_content且高固定时，按文字宽度设置宽
        if (modeWidth == MeasureSpec.AT_MOST && modeHeight == MeasureSpec.EXACTLY) {
            //设置宽度
            textPaint.getTextBounds(text, 0, text?.length ?: 0, textBounds)
            // Adds one radius per side so the text sits between the rounded ends: 100 px of text
            // with a 17 px radius gives 134 px.
            setMeasuredDimension((textBounds.right - textBounds.left + 2 * radius).toInt(), sizeHeight)
        }

    }
}
