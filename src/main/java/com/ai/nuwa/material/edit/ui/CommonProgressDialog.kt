/*
 * Shows a CircleProgressView with an optional message and a cancel button inside a BaseDialog.
 * initViews pushes the cached progress and message into the freshly bound views. The setters write
 * to the lateinit views directly, so they throw if called before initViews.
 */
package com.ai.nuwa.material.edit.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import app.dialog.BaseDialog
import com.ai.nuwa.material.edit.R

class CommonProgressDialog(activity: Activity) : BaseDialog(activity, 0.67f, 0.5f) {
    private lateinit var circleProgressView: CircleProgressView
    private lateinit var messageTv: TextView
    private lateinit var cancelTv: TextView

    private var progress = 0
    private var message: CharSequence? = null
    private var cancelListener: OnCancelListener? = null

    override fun getLayoutId(): Int {
        return R.layout.common_progress_dialog
    }

    override fun initViews(context: Activity, dialog: Dialog) {
        circleProgressView = dialog.findViewById(R.id.circleProgressView)
        messageTv = dialog.findViewById(R.id.messageTv)
        cancelTv = dialog.findViewById(R.id.cancelTv)

        setProgress(progress)
        setMessage(message)
        bindCancelClick()
    }

    /**
     * Takes a percent and passes a fraction, so 45 becomes 0.45, then forces a redraw because the
     * view only stores the value.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        circleProgressView.setProgress(progress / 100f)
        circleProgressView.invalidate()
    }

    fun setMessage(@StringRes messageRes: Int) {
        setMessage(activity.resources.getText(messageRes))
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
        messageTv.text = message
        // A null message hides the text view instead of leaving an empty row.
        messageTv.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    fun bindCancelClick() {
        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        cancelTv.setOnClickListener { v: View? ->
            if (cancelListener != null) {
                cancelListener!!.onCancel(mDialog)
            }
            mDialog.dismiss()
        }
    }

    fun setOnCancelListener(cancelListener: OnCancelListener?) {
        this.cancelListener = cancelListener
    }

    interface OnCancelListener {
        fun onCancel(dialog: DialogInterface?)
    }
}
