/*
 * Spinner image that rotates without end while a download runs. startSpinning shows the view and
 * starts the animator, and stopSpinning cancels it and hides the view. The spinning flag makes
 * repeated start or stop calls do nothing.
 */
package com.yy.bi.videoeditor.component.camera

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.yy.bi.videoeditor.R

class MaterialDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var spinning = false

    /**
     * The update listener sets rotation directly, one turn every 1.5 s at constant speed. The end
     * value of 359.9 is almost the same angle as the start of 0, so each repeat gives no visible
     * jump.
     */
    private val rotationAnimator = ObjectAnimator.ofFloat(0f, 359.9f).apply {
        interpolator = LinearInterpolator()
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { animation -> rotation = animation.animatedValue as Float }
    }

    init {
        setImageResource(R.drawable.material_download_progress)
    }

    fun startSpinning() {
        visibility = View.VISIBLE
        if (!spinning) {
            spinning = true
            // Target is set when spinning starts, before the animator starts.
            rotationAnimator.setTarget(this)
            rotationAnimator.start()
        }
    }

    fun stopSpinning() {
        if (spinning) {
            spinning = false
            // After cancel, the rotation stays at whatever angle it had reached.
            rotationAnimator.cancel()
        }

        // INVISIBLE keeps the view's space in the layout. The view is hidden even when it was not
        // spinning.
        visibility = View.INVISIBLE
    }
}
