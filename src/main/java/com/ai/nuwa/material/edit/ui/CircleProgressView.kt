/*
 * Draws a ring progress indicator over a TextView: a full background circle, a clockwise arc
 * sweeping the progress fraction, and optionally a percentage label. Construction reads colors,
 * stroke widths, text settings and the starting fraction from styled attributes. onSizeChanged
 * fixes the arc bounds, and onDraw recomputes center and radius on each pass. Progress is a
 * fraction in 0..1 that setProgress only stores, so callers must invalidate to redraw.
 */
package com.ai.nuwa.material.edit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ai.nuwa.material.edit.R

class CircleProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    var progressColor: Int = 0
    var progressStrokeWidth: Float = 0.toFloat()
    var circleColor: Int = 0
    var circleStrokeWidth: Float = 0.toFloat()
    var textVisibility: Boolean = false
    private var textColor: Int = 0
    private var progress: Float = 0.toFloat()
    private var textSize: Float = 0.toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var centerX: Float = 0.toFloat()
    var centerY: Float = 0.toFloat()
    var radius: Float = 0.toFloat()

    val arcRect = RectF()


    init {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        gravity = Gravity.CENTER
        paint.style = Paint.Style.STROKE
        val size = context.resources.displayMetrics.density
        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        if (typedArr != null) {
            circleColor = typedArr.getColor(R.styleable.CircleProgressView_cpv_circleColor, defaultCircleColor)
            circleStrokeWidth = typedArr.getDimension(R.styleable.CircleProgressView_cpv_circleStrokeWidth, 2 * size)
            progressColor = typedArr.getColor(R.styleable.CircleProgressView_cpv_progressColor, defaultProgressColor)
            progressStrokeWidth = typedArr.getDimension(R.styleable.CircleProgressView_cpv_progressStrokeWidth, 3 * size)
            progress = typedArr.getFloat(R.styleable.CircleProgressView_cpv_progress, 0.5f)
            textVisibility = typedArr.getBoolean(R.styleable.CircleProgressView_cpv_text_visibility, false)
            textSize = typedArr.getDimension(R.styleable.CircleProgressView_cpv_text_size, 2 * size)
            textColor = typedArr.getColor(R.styleable.CircleProgressView_cpv_text_color, defaultProgressColor)
            typedArr.recycle()
        } else {
            circleColor = defaultCircleColor
            circleStrokeWidth = 2 * size
            progressColor = defaultProgressColor
            progressStrokeWidth = 3 * size
            progress = 0.5f
        }

        // Clamps the attribute value into 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        if (progress > 1) progress = 1f
        if (progress < 0) progress = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        centerX = width / 2f
        centerY = height / 2f
        radius = centerX.coerceAtMost(centerY)
        paint.style = Paint.Style.STROKE
        paint.color = circleColor
        paint.strokeWidth = circleStrokeWidth
        // The circle is inset by the stroke width so the ring has the same radius as the arc
        // bounds set in onSizeChanged.
        canvas.drawCircle(centerX, centerY, radius - circleStrokeWidth, paint)

        paint.style = Paint.Style.STROKE
        paint.color = progressColor
        paint.strokeWidth = progressStrokeWidth

        // The arc starts at 270 degrees, the top, and sweeps clockwise; progress 0.25 sweeps 90
        // degrees to the right-hand side.
        canvas.drawArc(arcRect, 270f, 360 * progress, false, paint)
        if (textVisibility) {
            paint.style = Paint.Style.FILL
            paint.color = textColor
            paint.textSize = textSize
            // toInt truncates, so 0.456 shows as 45%.
            val text = (100 * progress).toInt().toString() + "%"
            val length = paint.measureText(text)
            // Adding half the text size to the baseline places the label roughly at the vertical
            // center.
            canvas.drawText(text, centerX - length / 2, centerY + textSize / 2, paint)
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = if (w < h) w else h
        // For a 100x80 view with circle stroke 2, size is 80 and the rect becomes 76x76. The
        // offset (12, 2) then centers it at (50, 40), giving radius 38, which equals onDraw's
        // radius of 40 minus the stroke.
        arcRect.set(0f, 0f, size.toFloat() - 2 * circleStrokeWidth, size.toFloat() - 2 * circleStrokeWidth)
        arcRect.offset((w - arcRect.width()) / 2.0f, (h - arcRect.height()) / 2.0f)

    }

    /**
     * Values above 1 are capped at 1.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        if (progress < 0) this.progress = -1 * progress
        if (this.progress > 1) this.progress = 1f
    }

    companion object {
        /**
         * Both are ARGB ints built by shifting alpha, red, green and blue bytes. They are used
         * when attributes omit colors, and every instance shares them because they live in the
         * companion.
         */
        var defaultCircleColor = 77 shl 24 or (255 shl 16) or (246 shl 8) or 226
        var defaultProgressColor = 255 shl 24 or (18 shl 16) or (200 shl 8) or 255
    }
}
