/*
 * Wraps a Dialog with show, dismiss and cancel controls, and gives access to the underlying
 * Dialog.
 */
package com.ai.nuwa.common.widget

import android.app.Dialog

interface DialogInterface {

    fun setCanceledOnTouchOutside(cancel: Boolean)

    fun setCancelable(cancel: Boolean)

    fun dismiss()

    fun show()

    fun getDialog(): Dialog

    fun isShowing(): Boolean
}
