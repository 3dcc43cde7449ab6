/*
 * Draws a circular progress ring. The progress value, from 0 to 1, becomes a clockwise arc that
 * starts at the top of the view. The arc is drawn after the view's own content, so it sits on top.
 * Changing the progress or the color invalidates the view so the ring is redrawn.
 */
package com.yy.bi.videoeditor.component.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import c.k.b.util.DisplayUtil

import tv.athena.klog.api.KLog

class MaterialDownloadProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr){

    companion object {
        private const val TAG = "MaterialDownloadProgress"
    }

    val drawRectF = RectF()
    /**
     * Stroke width is 4 dp in pixels. It is also used for the inset in draw.
     */
    val dip4 = DisplayUtil.dpToPx(4f).toFloat()
    val drawPaint = Paint().apply{
        isAntiAlias = true
        color = Color.parseColor("#FFE000")
        strokeWidth = dip4
        style = Paint.Style.STROKE
    }

    /**
     * 这里的参数会选择的是0-1之间的浮点数值，
     */
    var progress : Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var max : Float = 1f


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        // Inset by half the stroke on every side so that no edge of the ring is clipped.
        drawRectF.set(dip4/2, dip4/2, width - dip4/2 , height - dip4/2 )
        // For example, a progress of 0.25 gives 90 degrees (a quarter ring), and 1 gives a full
        // circle.
        val angle = progress * 360
        // drawArc measures 0 degrees at three o'clock, so -90 starts the arc at the top. A
        // positive sweep runs clockwise, and useCenter false draws only the outline.
        canvas?.drawArc(drawRectF, -90f, angle, false, drawPaint)
        KLog.w(TAG,"angle = $angle")
    }

    fun setProgressColor(color: Int){
        drawPaint.color = color
        invalidate()
    }

}
