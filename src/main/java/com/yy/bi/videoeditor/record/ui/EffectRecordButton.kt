/*
 * Circular record button that draws an outer ring and optional inner disc when idle, and a
 * progress arc with remaining seconds while recording. State changes go through property setters
 * that redraw and call the open hooks onRecordingChanged and onRecordFinished, which subclasses
 * override to animate. Width and height are cached as floats in onSizeChanged for onDraw. Taps
 * reach pressListener.onClick only while idle and unfinished.
 */
package com.yy.bi.videoeditor.record.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import common.kit.base.util.dpF
import java.util.Locale

open class EffectRecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * Only a real change resets progress to 0 and fires onRecordingChanged; setting the same value
     * again does nothing.
     */
    var recording: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                progress = 0f
                onRecordingChanged()
                invalidate()
            }
        }

    /**
     * Setting true first ends recording (firing onRecordingChanged if it was on), then fills
     * progress to 1, then fires onRecordFinished; setting false only redraws.
     */
    var recordFinish: Boolean = false
        set(value) {
            field = value
            if (field) {
                recording = false
                resetProgress()
                onRecordFinished()
            }
            invalidate()
        }

    /**
     * Read by onDraw as a 0-to-1 fraction of max, mapped to arc degrees and remaining seconds.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    open fun onRecordingChanged() {

    }

    open fun onRecordFinished() {

    }

    var max = 1000f//总录制时长

    /**
     * Sets progress to full, not zero.
     */
    fun resetProgress() {
        progress = 1f
    }

    /**
     * Does nothing unless recording; onCacnel is reported only if recording has not already
     * finished.
     */
    fun cancelRecording() {
        if (recording) {
            resetProgress()
            if (!recordFinish) {
                pressListener?.onCacnel()
            }
        }
    }

    var pressListener: IRecordPressListener? = null

    /**
     * Cached in onSizeChanged so drawing math stays in Float; both are 0 until the first layout.
     */
    var width = 0f
    var height = 0f

    var cameraComponent = false
        set(value) {
            field = value
            invalidate()
        }

    var drawInner = true
        set(value) {
            field = value
            invalidate()
        }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false refuses the whole gesture, so no touch or click reaches this view while
        // cameraComponent is set.
        if (cameraComponent) {
            return false
        }
        return super.dispatchTouchEvent(event)
    }

    val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val drawRect = RectF()

    val outerWidth = 4f.dpF
    val radius = 11f.dpF

    val textBounds = Rect()

    var takeVideo = true

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.save()

        if (recording) {
            drawRect.set(0f + outerWidth, 0f + outerWidth, width - outerWidth, height - outerWidth)

            val sweepAngle = progress * 360
            canvas?.drawArc(drawRect, -90f, sweepAngle, false, outerCirclePaint)

            //执行文本绘制
            if (takeVideo) {
                //形如秒数的文字
                var sDura = String.format(Locale.US, "%.1f", (1f - progress) * max / 1000f)
                // Near the end the remaining time rounds to "0.0", e.g. progress 0.96 with max
                // 1000 leaves 0.04 s; it shows "0.1" instead, so the label never reads zero
                // mid-recording.
                if (sDura == "0.0") {
                    sDura = "0.1"
                }

                textPaint.getTextBounds(sDura, 0, sDura.length, textBounds)

                //文字垂直居中的基线 Y = (高 - 底 + 顶) / 2 - 顶
                val fontMetricsInt = textPaint.fontMetricsInt
                val dy = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top.toFloat()

                canvas?.drawText(sDura, width / 2 - textBounds.width() / 2, dy, textPaint)
            }

        } else {
            // 首先绘制外圈圆
            canvas?.drawCircle(width / 2, height / 2, width * 1f / 2 - outerWidth, outerCirclePaint)

            if (drawInner) {
                // 内圆
                canvas?.drawCircle(width / 2, height / 2, width * 1f / 2 - radius, innerCirclePaint)

            }
        }

        canvas?.restore()
    }

    init {
        outerCirclePaint.color = Color.parseColor("#ffFF6C1D")
        outerCirclePaint.style = Paint.Style.STROKE
        outerCirclePaint.strokeWidth = outerWidth

        innerCirclePaint.color = Color.parseColor("#ffFF6C1D")
        innerCirclePaint.style = Paint.Style.FILL

        textPaint.color = Color.WHITE
        textPaint.textSize = 24f.dpF

        // The listener hears clicks only while idle and not finished.
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!recording && !recordFinish) {
                    pressListener?.apply {
                        onClick()

                    }
                }
            }
        })

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        width = w.toFloat()
        height = h.toFloat()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
    }


    interface IRecordPressListener {
        fun onClick()

        fun onCacnel()
    }
}
