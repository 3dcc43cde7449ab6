/*
 * Replaces the support Toolbar's own title and subtitle with two single-line TextViews. They are
 * stacked in a vertical LinearLayout that is centered in the bar. Every title and subtitle setter
 * is overridden to write to these views and to keep the value, color and text appearance in
 * fields. initView applies those stored values right after it creates each view. The subtitle view
 * stays hidden while its text is null or empty, so the title then sits alone in the center.
 */
package com.ai.nuwa.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ai.nuwa.common.R

// 自行实现导航栏
class Toolbar : androidx.appcompat.widget.Toolbar {

    /**
     * These fields hold copies of what the setters received. The setters use safe calls so they
     * still work while the views are null, before initView has created them.
     */
    private var title: CharSequence? = null
    private var titleView: TextView? = null
    private var titleTextColor: ColorStateList? = null
    private var titleTextAppearance = 0

    private var subtitle: CharSequence? = null
    private var subtitleView: TextView? = null
    private var subtitleTextColor: ColorStateList? = null
    private var subtitleTextAppearance = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        // 更改溢出按钮的显示
        overflowIcon = resources.getDrawable(R.drawable.common_actionbar_overflow_icon)
        titleView = AppCompatTextView(context).apply {
            this.setSingleLine()
            this.ellipsize = TextUtils.TruncateAt.END
            this.textSize = 18f
        }
        // This is applied after textSize, so an appearance that sets a size replaces the 18 sp
        // default; a resource id of 0 is ignored.
        setTitleTextAppearance(context, titleTextAppearance)
        titleTextColor?.let { setTitleTextColor(it) }
        setTitle(title)

        subtitleView = AppCompatTextView(context).apply {
            this.setSingleLine()
            this.ellipsize = TextUtils.TruncateAt.END
            this.textSize = 12f
            this.visibility = View.GONE
        }
        setSubtitleTextAppearance(context, subtitleTextAppearance)
        subtitleTextColor?.let { setSubtitleTextColor(it) }
        setSubtitle(subtitle)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(LinearLayout(context).apply {
            this.orientation = LinearLayout.VERTICAL
            this.gravity = Gravity.CENTER
            addView(titleView, lp)
            addView(subtitleView, lp)
        }, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
    }

    /**
     * Returns empty text instead of null while the view is absent.
     */
    override fun getSubtitle() = subtitleView?.text ?: ""

    override fun getTitle() = titleView?.text ?: ""

    override fun setSubtitle(subtitle: CharSequence?) {
        // Hiding an empty subtitle keeps it from taking space below the title.
        subtitleView?.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitleView?.text = subtitle ?: ""
        this.subtitle = subtitle
    }

    override fun setSubtitle(resId: Int) {
        val subtitle = resources.getText(resId)
        setSubtitle(subtitle)
    }

    override fun setSubtitleTextAppearance(context: Context?, resId: Int) {
        // A zero id is ignored, which keeps the current appearance.
        if (resId != 0) {
            this.subtitleTextAppearance = resId
            subtitleView?.setTextAppearance(context, resId)
        }
    }

    override fun setSubtitleTextColor(color: ColorStateList) {
        this.subtitleTextColor = color
        subtitleView?.setTextColor(color)
    }

    override fun setSubtitleTextColor(color: Int) {
        // An int color becomes a single-color state list, used for every view state.
        val colorStateList = ColorStateList.valueOf(color)
        setSubtitleTextColor(colorStateList)
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title
        titleView?.text = title ?: ""
    }

    override fun setTitle(resId: Int) {
        val title = resources.getText(resId)
        setTitle(title)
    }

    override fun setTitleTextAppearance(context: Context?, textAppearance: Int) {
        if (textAppearance != 0) {
            this.titleTextAppearance = textAppearance
            titleView?.setTextAppearance(context, textAppearance)
        }
    }

    override fun setTitleTextColor(color: ColorStateList) {
        this.titleTextColor = color
        titleView?.setTextColor(color)
    }

    override fun setTitleTextColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        setTitleTextColor(colorStateList)
    }
}
