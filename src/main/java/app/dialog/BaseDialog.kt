/*
 * Wraps an Android Dialog styled with CommonDialogStyle, inflates the subclass layout and sets the
 * width once, as a fraction of the screen, when the dialog is built. The base init block calls
 * getLayoutId and initViews before any subclass property initializers run, so initViews must not
 * rely on subclass fields that have initializers. The DialogInterface methods pass straight
 * through to the wrapped dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.annotation.LayoutRes
import com.ai.nuwa.common.R
import com.ai.nuwa.common.widget.DialogInterface

abstract class BaseDialog(
    val activity: Activity,
    portraitRatio: Float = 0.67f,
    landscapeRatio: Float = 0.5f
) : DialogInterface {
    val mDialog: Dialog = Dialog(activity, R.style.CommonDialogStyle)

    init {
        mDialog.setContentView(getLayoutId())
        val orientation = activity.resources.configuration.orientation
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        mDialog.window?.apply {
            val dm = DisplayMetrics()
            windowManager?.defaultDisplay?.let {
                it.getMetrics(dm)
                val layoutParams = attributes
                // Width is the display width times the ratio for the orientation at construction;
                // for example, 1080 px in portrait at 0.67 gives 723 px, and a later rotation does
                // not resize it.
                layoutParams.width = (dm.widthPixels * if (landscape) {
                    landscapeRatio
                } else {
                    portraitRatio
                }).toInt()
                attributes = layoutParams
            }
        }
        mDialog.setCanceledOnTouchOutside(false)
        initViews(activity, mDialog)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews(activity: Activity, dialog: Dialog)

    final override fun getDialog(): Dialog = mDialog

    override fun show() = mDialog.show()

    override fun dismiss() = mDialog.dismiss()

    override fun isShowing(): Boolean = mDialog.isShowing

    override fun setCancelable(cancel: Boolean) {
        mDialog.setCancelable(cancel)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        mDialog.setCanceledOnTouchOutside(cancel)
    }
}
