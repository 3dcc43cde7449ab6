/*
 * Shows a single replace action above the anchor view v as soon as it is constructed, placed like
 * ImagePopWindow but raised further by DisplayUtil.dpToPx(6f). The whole inflated root is the tap
 * target. A tap calls listener, read at that moment, and then dismisses.
 */
package com.yy.bi.videoeditor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.yy.bi.videoeditor.R

import c.k.b.util.DisplayUtil

class RecordPopWindow(context: Context?, v: View) : PopupWindow(context) {

    var listener: OnRecordPopWindowClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ve_record_pop_window, null, false)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val replace = view.findViewById<View>(R.id.pop_window_root)
        replace.setOnClickListener {
            listener?.onReplaceClick()
            dismiss()
        }

        // Measurement must come first so measuredWidth and measuredHeight hold the wrapped content
        // size used for placement.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // E.g. anchor top at y=500 and popup height 120 gives y = 500 - 120 -
        // DisplayUtil.dpToPx(6f), leaving that extra gap above the anchor.
        showAtLocation(v, Gravity.NO_GRAVITY, x - (view.measuredWidth / 2 - v.width / 2), y - view.measuredHeight - DisplayUtil.dpToPx(6f))

    }

    interface OnRecordPopWindowClickListener {
        fun onReplaceClick()
    }
}
