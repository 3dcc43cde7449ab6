/*
 * Builds a two-button alert on BaseDialog, with a title, a body text and left and right buttons
 * whose setters return the dialog so calls can be chained. Views are looked up in initViews while
 * the base class is being built, so the setters work as soon as the constructor returns. Either
 * button reports its index to the listener and then dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.ai.nuwa.common.R
import com.ai.nuwa.common.widget.DialogInterface

/**
 * widthRatio sets only the portrait width; the landscape width keeps the base default of 0.5.
 */
open class CommonAlertDialog(activity: Activity, widthRatio: Float = 0.67f) : BaseDialog(activity, widthRatio) {
    private var listener: ((DialogInterface, Int) -> Unit?)? = null
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var leftButton: TextView
    private lateinit var rightButton: TextView

    open fun setContent(text: CharSequence): CommonAlertDialog {
        contentView.text = text
        // Blank text, including text that is only whitespace, hides the body so the layout
        // collapses instead of showing an empty area.
        contentView.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        return this
    }

    fun setContent(@StringRes textId: Int): CommonAlertDialog {
        return setContent(activity.getText(textId))
    }

    fun getContentView(): TextView {
        return contentView
    }

    fun setContentGravity(gravity: Int): CommonAlertDialog {
        contentView.gravity = gravity
        return this
    }

    fun setTitle(text: CharSequence): CommonAlertDialog {
        titleView.text = text
        return this
    }

    fun setTitle(@StringRes textId: Int): CommonAlertDialog {
        setTitle(activity.getText(textId))
        return this
    }


    fun setLeftText(@StringRes leftTextResId: Int): CommonAlertDialog {
        leftButton.setText(leftTextResId)
        return this
    }

    fun setRightText(text: CharSequence): CommonAlertDialog {
        rightButton.text = text
        return this
    }

    fun setRightText(@StringRes rightTextResId: Int): CommonAlertDialog {
        rightButton.setText(rightTextResId)
        return this
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one; with no listener set,
     * the buttons still dismiss the dialog.
     */
    fun setListener(listener: (DialogInterface, Int) -> Unit?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.common_alert_dialog

    override fun initViews(activity: Activity, dialog: Dialog) {
        titleView = dialog.findViewById(R.id.titleTv)
        contentView = dialog.findViewById(R.id.contentTv)
        leftButton = dialog.findViewById(R.id.leftBtn)
        rightButton = dialog.findViewById(R.id.rightBtn)

        leftButton.apply {
            setOnClickListener {
                // Index 0 marks the left button and 1 the right one.
                listener?.invoke(this@CommonAlertDialog, 0)
                dismiss()
            }
        }
        rightButton.apply {
            setOnClickListener {
                listener?.invoke(this@CommonAlertDialog, 1)
                dismiss()
            }
        }
    }

    companion object {

    }
}
