/*
 * Shared stateless listener that dismisses the dialog on any button.
 */
package app.update.defaults

import android.content.DialogInterface

/**
 * 默认dialog点击事件
 */

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
