/*
 * View holder that can carry a list of payloads, which stays null until a caller sets it.
 */
package com.yy.bi.videoeditor.component.camera

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class ExtendViewHolder(val view: View?) : BaseViewHolder(view) {
    var payloads: List<Any>? = null
}
