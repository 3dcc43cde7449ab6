/*
 * Shows a popup offering crop and replace actions as soon as it is constructed, centred above the
 * anchor view v. The constructor inflates the layout, routes each tap to listener and then
 * dismisses, measures the content and shows it. Because listener is read at tap time, assigning it
 * after construction still works.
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

class ImagePopWindow(context: Context?, v: View) : PopupWindow(context) {

    var listener: OnImgPopWindowClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ve_img_pop_window, null, false)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val crop = view.findViewById<View>(R.id.pop_window_crop)
        val replace = view.findViewById<View>(R.id.pop_window_replace)
        crop.setOnClickListener {
            listener?.onCropClick()
            dismiss()
        }
        replace.setOnClickListener {
            listener?.onReplaceClick()
            dismiss()
        }

        // Measuring with UNSPECIFIED specs gives the WRAP_CONTENT size before showing;
        // measuredWidth and measuredHeight stay zero until then.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // E.g. anchor at x=100 with width 80 and popup width 200: x = 100 - (100 - 40) = 40, so
        // both centres sit at 140; subtracting measuredHeight puts the popup's bottom at the
        // anchor's top.
        showAtLocation(v, Gravity.NO_GRAVITY, x - (view.measuredWidth / 2 - v.width / 2), y - view.measuredHeight)

    }

    interface OnImgPopWindowClickListener {
        fun onCropClick()
        fun onReplaceClick()
    }
}
