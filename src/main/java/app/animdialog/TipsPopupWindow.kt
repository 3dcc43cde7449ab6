/*
 * A popup that shows a tip text just above an anchor view, centred on it horizontally. The
 * constructor inflates the layout with wrap-content size and a transparent background. showTips
 * sets the text, measures the content and places the popup using the anchor's screen position.
 */
package app.animdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.yy.bi.videoeditor.R

class TipsPopupWindow(context: Context) : PopupWindow(context) {

    val tipsText: TextView

    init {
        contentView = LayoutInflater.from(context).inflate(
            R.layout.popup_tips, null
        )
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        tipsText = contentView.findViewById(R.id.tips_text)
        isOutsideTouchable = true
        // 设置弹出窗体的背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showTips(anchorView: View, text: String) {
        tipsText.text = text
        // Measuring with UNSPECIFIED before showing gives the popup's natural size for the new
        // text, and the position below needs that size.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // Center horizontally over the anchor and place right above it
        val x = location[0] - (contentView.measuredWidth / 2 - anchorView.width / 2)
        val y = location[1] - contentView.measuredHeight
        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

}
