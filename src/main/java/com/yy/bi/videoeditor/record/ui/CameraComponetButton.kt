/*
 * Record button variant that replaces the base drawing with a light background ring, a progress
 * arc and animated discs. The base class calls onRecordingChanged on every recording toggle and
 * onRecordFinished when recordFinish becomes true. Each hook builds a fresh ValueAnimator whose
 * updates write animValue and redraw. This object is also its listener, so the start, end and
 * cancel callbacks keep animating in step. onDraw then reads animValue, animating, drawInner and
 * takeVideo to pick a shrinking inner disc, a growing pressed disc or a seconds label.
 */
package com.yy.bi.videoeditor.record.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import common.kit.base.util.dpF
import java.util.Locale

class CameraComponetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : EffectRecordButton(context, attrs, defStyle), Animator.AnimatorListener {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val pressedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 动画值，范围 0 - 1
     */
    private var animValue: Float = 0f

    private var animator: ValueAnimator? = null

    /**
     * True from animator start until it ends or is cancelled; when not recording, onDraw draws
     * animated shapes only while this is set.
     */
    private var animating = false

    /**
     * 录制结束时的动画
     */
    override fun onRecordFinished() {
        // Cancel runs before the listeners are removed, so a still-running previous animator
        // reports onAnimationCancel here, which zeroes animValue before the new run replaces it.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Runs animValue from 1 down to 0: with drawInner the inner disc grows back from nothing,
        // otherwise the pressed disc shrinks and the duration label fades out.
        animator = ValueAnimator.ofFloat(1.0f, 0f).apply {
            repeatCount = 0
            interpolator = LinearInterpolator()
            addUpdateListener {
                animValue = it?.animatedValue as Float
                invalidate()
            }
            addListener(this@CameraComponetButton)
            if (drawInner) {
                duration = 100
            } else {
                // Sets animating and the start value up front, so a draw before the first update
                // shows the start state instead of the 0 a cancel left behind.
                duration = 265
                animating = true
                animValue = 1f
            }
            start()

        }
    }

    /**
     * 当录制状态改变
     */
    override fun onRecordingChanged() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Runs animValue from 0 to 1 on each toggle: with drawInner the inner disc shrinks away,
        // otherwise the pressed disc grows to full size.
        this.animator = ValueAnimator.ofFloat(0f, 1.0f).apply {
            duration = 200
            repeatCount = 0
            interpolator = LinearInterpolator()
            addUpdateListener {
                animValue = it?.animatedValue as Float
                invalidate()
            }
            addListener(this@CameraComponetButton)
            start()

        }
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    /**
     * animValue keeps its final value, exactly 1f after the 0-to-1 run, which onDraw needs to swap
     * the disc for the seconds label.
     */
    override fun onAnimationEnd(animation: Animator?) {
        animating = false
    }

    override fun onAnimationCancel(animation: Animator?) {
        animating = false
        animValue = 0f
        invalidate()
    }

    override fun onAnimationStart(animation: Animator?) {
        animating = true
    }

    init {
        ringPaint.color = Color.parseColor("#ffF2F5F7")
        ringPaint.strokeWidth = 4f.dpF
        ringPaint.style = Paint.Style.STROKE

        pressedPaint.color = 0x66000000
        pressedPaint.style = Paint.Style.FILL

        textPaint.textSize = 18f.dpF
        textPaint.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Does not call the base onDraw, so none of the base drawing appears here.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.save()

        if (recording) {
            textPaint.alpha = 255
            // The rect is inset by outerWidth on each side, so the arc traces the same circle as
            // the background ring, radius width/2 - outerWidth.
            drawRect.set(outerWidth, outerWidth, width - outerWidth, height - outerWidth)

            // 绘制进度背景圈
            canvas?.drawCircle(width / 2, height / 2, width * 1f / 2 - outerWidth, ringPaint)

            // Fraction to degrees, clockwise from -90 (12 o'clock): progress 0.25 gives a
            // 90-degree arc.
            val sweepAngle = progress * 360
            canvas?.drawArc(drawRect, -90f, sweepAngle, false, outerCirclePaint)

            if (drawInner) {
                // Exact comparison holds because the animator ends on exactly 1f; until then the
                // radius is (width/2 - radius) * (1 - animValue), e.g. 60px * 0.5 = 30px halfway.
                if (animValue != 1f) {
                    canvas?.drawCircle(width / 2, height / 2, (width * 1f / 2 - radius) * (1f - animValue), innerCirclePaint)
                } else if (takeVideo) {
                    //执行文本绘制
                    textPaint.color = Color.BLACK
                    //形如秒数的文字
                    val sDura = String.format(Locale.US, "%.1f", progress * max / 1000f)

                    // Unlike the base class, this label shows elapsed time: progress 0.2 with max
                    // 15000 formats as "3.0"; the measured bounds centre it horizontally.
                    textPaint.getTextBounds(sDura, 0, sDura.length, textBounds)

                    //文字垂直居中的基线 Y = (高 - 底 + 顶) / 2 - 顶
                    val fontMetricsInt = textPaint.fontMetricsInt
                    // fontMetricsInt.top is negative, so with height 100, top -20 and bottom 5 the
                    // baseline is 37.5 + 20 = 57.5, spanning 37.5 to 62.5 and centred on 50.
                    val dy = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top.toFloat()

                    canvas?.drawText(sDura, width / 2 - textBounds.width() / 2, dy, textPaint)
                }
            } else {
                // 绘制按下感应区
                canvas?.drawCircle(width / 2, height / 2, (width * 1f / 2 - radius) * animValue, pressedPaint)
                textPaint.color = Color.WHITE

                //执行文本绘制
                if (takeVideo) {
                    //形如秒数的文字
                    val sDura = String.format(Locale.US, "%.1f", progress * max / 1000f)

                    textPaint.getTextBounds(sDura, 0, sDura.length, textBounds)

                    //文字垂直居中的基线 Y = (高 - 底 + 顶) / 2 - 顶
                    val fontMetricsInt = textPaint.fontMetricsInt
                    val dy = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top.toFloat()

                    canvas?.drawText(sDura, width / 2 - textBounds.width() / 2, dy, textPaint)
                }
            }


        } else {

            // 首先绘制外圈圆
            canvas?.drawCircle(width / 2, height / 2, width * 1f / 2 - outerWidth, outerCirclePaint)

            if (animating) {

                if (drawInner) {
                    if (animValue != 1f) {
                        // 内圆
                        canvas?.drawCircle(width / 2, height / 2, (width * 1f / 2 - radius) * (1f - animValue), innerCirclePaint)
                    }
                } else {
                    canvas?.drawCircle(width / 2, height / 2, (width * 1f / 2 - radius) * animValue, pressedPaint)
                }
                //执行文本绘制
                if (takeVideo) {
                    // The label fades with animValue, e.g. 0.5 gives alpha 127, and shows the full
                    // duration max rather than progress.
                    textPaint.alpha = (animValue * 255).toInt()
                    //形如秒数的文字
                    val sDura = String.format(Locale.US, "%.1f", max / 1000f)
                    textPaint.getTextBounds(sDura, 0, sDura.length, textBounds)

                    //文字垂直居中的基线 Y = (高 - 底 + 顶) / 2 - 顶
                    val fontMetricsInt = textPaint.fontMetricsInt
                    val dy = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top.toFloat()

                    canvas?.drawText(sDura, width / 2 - textBounds.width() / 2, dy, textPaint)
                }

            } else if (drawInner) {
                // 内圆
                canvas?.drawCircle(width / 2, height / 2, width * 1f / 2 - radius, innerCirclePaint)
            }

        }

        canvas?.restore()
    }
}
