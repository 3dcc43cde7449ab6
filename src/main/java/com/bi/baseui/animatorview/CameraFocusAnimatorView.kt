/*
 * An ImageView showing a focus icon that plays a short pulse: it fades in, then wobbles in scale,
 * then hides itself. The AnimatorSet is built on the first playFocusAnimation call and reused
 * afterwards. Each later call restarts the set from its first frame. The set's listener sets the
 * view to VISIBLE when the set starts and to GONE when it ends or is cancelled.
 */
package com.bi.baseui.animatorview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bi.baseui.R

class CameraFocusAnimatorView : ImageView {

    private var animatorSet: AnimatorSet? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        setImageResource(R.drawable.icon_focus)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    fun playFocusAnimation() {
        if (animatorSet == null) {
            animatorSet = AnimatorSet()

            val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).setDuration(200)
            // The five keyframes are spread evenly over 1200 ms, so each step lasts 300 ms: 1 →
            // 1.1 → 0.95 → 1 → 0.95. The view is left at 0.95 until the next start resets it to 1.
            val scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.1f, 0.95f, 1f, 0.95f).setDuration(1200)
            val scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.1f, 0.95f, 1f, 0.95f).setDuration(1200)

            // Both before() calls are relative to the alpha animator, so X and Y scaling start
            // together once the 200 ms fade ends, for 1400 ms in total.
            animatorSet?.play(alphaAnimator)
                    ?.before(scaleXAnimator)
                    ?.before(scaleYAnimator)
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }
            })
        }

        // Cancelling a running set fires onAnimationCancel and onAnimationEnd, which hide the
        // view. Start then shows it again, so repeated taps restart the pulse.
        animatorSet?.cancel()
        animatorSet?.start()
    }

}
