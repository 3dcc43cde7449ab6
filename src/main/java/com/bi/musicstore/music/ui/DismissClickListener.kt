/*
 * Closes the given AlertDialog whenever the view it is attached to is clicked.
 */
package com.bi.musicstore.music.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener(private var dialog:AlertDialog): View.OnClickListener {

    override fun onClick(view:View) {
        dialog.dismiss()
    }

}
