/*
 * Provides a LoadingView that is itself a RelativeLayout filled from common_loading_view. getView
 * returns the layout itself, so a delegate can add it straight to a container, and the text and
 * hidden-state callbacks do nothing.
 */
package com.ai.nuwa.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.ai.nuwa.common.R

class DefaultLoadingView : RelativeLayout, LoadingView {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.common_loading_view, this)
        // The cast requires the first child of the inflated layout to be a ProgressBar, or
        // construction throws ClassCastException.
        val bar = getChildAt(0) as ProgressBar
    }

    override fun getView(): View? {
        return this
    }

    override fun setText(textId: CharSequence?) {
        // 什么都不需要做
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // 什么都不需要做
    }
}
