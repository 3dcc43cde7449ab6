/*
 * ImageView that runs an optional Runnable after the no-argument invalidate(). Another object can
 * use it to react to redraw requests. Only one callback is kept, and each set replaces the
 * previous one.
 */
package com.bi.baseui.imageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 每一次调用invalidate都会调用一次callback
 */
class WrappedImageView : ImageView {
    private var invalidateCallback: Runnable? = null

    constructor(context: Context) : this(context, null)

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * The callback runs after the redraw is scheduled, on whichever thread called invalidate().
     */
    override fun invalidate() {
        super.invalidate()
        invalidateCallback?.run()
    }

    fun setInvalidateCallback(callback: Runnable) {
        invalidateCallback = callback
    }
}
