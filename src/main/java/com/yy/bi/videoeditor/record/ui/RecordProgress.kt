/*
 * Thin horizontal bar that draws a background line, then a progress line scaled by progress / max,
 * then short markers at the running end of each segment in stopPointList. Setting progress
 * redraws; other property changes wait for the next invalidate.
 */
package com.yy.bi.videoeditor.record.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import common.kit.base.util.dp

/**
 * 录制进度
 */
class RecordProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val paint = Paint()

    private val stopPointWidth = 3f.dp

    /**
     * Segment lengths in the same units as max; onDraw sums them, so each marker sits at a running
     * total.
     */
    var stopPointList: ArrayList<Float> = ArrayList()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var max = 15000f
    var progressColor = Color.parseColor("#FFE000")
    var progressBgColor = 0xFF888888.toInt()
    var stopPointColor = 0xFFFFFFFF.toInt()

    /**
     * When false, the last segment is still recording and gets no marker.
     */
    var recordStop = true

    init {
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        paint.color = progressBgColor
        canvas?.drawLine(0f, 0f, width.toFloat(), 0f, paint)


        paint.color = progressColor
        // E.g. progress 7500 of max 15000 on a 300px bar fills 150px.
        canvas?.drawLine(0f, 0f, progress / max * width, 0f, paint)

        paint.color = stopPointColor
        var point = 0f

        // With [3000, 2000], max 15000 and width 300, markers start at 60px and 100px; a running
        // total of 0 draws nothing.
        stopPointList.forEachIndexed { index, segment ->
            point += segment

            // 录制未停止时最后一个不渲染
            if (index == stopPointList.size - 1 && !recordStop) {
                // Non-local return out of onDraw, reached only on the last element, so nothing
                // else is skipped.
                return
            }

            if (point != 0f) {
                canvas?.drawLine(point / max * width,
                    0f,
                    point / max * width + stopPointWidth,
                    0f,
                    paint)
            }
        }


    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Lines sit at y = 0, so a stroke twice the height spreads h above and h below, covering
        // the full view height.
        paint.strokeWidth = h.toFloat() * 2
        paint.style = Paint.Style.STROKE
    }
}
