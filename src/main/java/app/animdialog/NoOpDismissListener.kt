/*
 * Dismiss listener that takes no action when a dialog closes.
 */
package app.animdialog

import android.content.DialogInterface

object NoOpDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
    }
}
