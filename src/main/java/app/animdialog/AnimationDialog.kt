/*
 * Shows a dialog that plays an SVGA animation and reveals a close button after a delay. Callers
 * set animationView, closeView, delaySeconds and activity first. show() posts a runnable on the
 * shared TaskExecutor handler that makes the close button visible. dismiss() undoes show(): it
 * stops the animation, hides the button and cancels the pending reveal.
 */
package app.animdialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.ai.nuwa.material.edit.ui.BiDialogInterface
import com.dralavo.commonutil.thread.TaskExecutor
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

class AnimationDialog(private val dialog: Dialog) : BiDialogInterface {

    lateinit var animationView: SVGAImageView
    lateinit var closeView: ImageView
    /**
     * Converted to milliseconds when posted, so 3 gives a 3000 ms wait and 0 reveals the button on
     * the handler's next turn.
     */
    var delaySeconds: Long = 0
    lateinit var closeRunnable: Runnable
    var activity: Activity? = null

    override fun dismiss() {
        dialog.dismiss()
        animationView.stopAnimation()
        closeView.visibility = View.GONE
        // Cancelling the pending reveal stops the close button from reappearing after the dialog
        // has been dismissed.
        TaskExecutor.getHandler().removeCallbacks(closeRunnable)
    }

    override fun getDialog(): Dialog {
        return dialog
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun show() {
        // Skips showing when no activity is attached or it is already destroyed, so nothing is
        // posted in that case.
        if (activity == null || activity!!.isDestroyed) {
            return
        }
        dialog.show()

        if (!animationView.isAnimating)
            animationView.startAnimation()
        // The close button only appears after the configured delay
        closeRunnable = CloseViewRunnable(closeView)
        TaskExecutor.getHandler().postDelayed(closeRunnable, delaySeconds * 1000)
    }

    class CloseViewRunnable(closeTv: ImageView) : Runnable {
        /**
         * The weak reference lets a runnable still waiting on the handler avoid holding the close
         * view alive.
         */
        private val viewRef: WeakReference<ImageView> = WeakReference(closeTv)

        override fun run() {
            val closeView = viewRef.get()
            if (closeView != null)
                closeView.visibility = View.VISIBLE
        }
    }
}
