/*
 * Card that inflates a layout holding a descTv label and keeps a fixed width-to-height ratio when
 * its width is exact. The ratio comes from the mtv_ratio attribute or a built-in default. The
 * remaining setters adjust descTv's color, size, height and bottom padding after inflation.
 */
package com.ai.nuwa.material.edit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.material.edit.R

class MaterialItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    var materialItem: MaterialItem? = null
    var ratio: Float = 0.8913044f

    /**
     * Declared before the init block so it is already assigned when init reads it; Kotlin runs
     * initializers and init blocks in declaration order.
     */
    private val attrSet: AttributeSet? = attrs

    init {
        init(context)
    }


    fun init(context: Context) {
        View.inflate(context, R.layout.material_item_view, this)
        radius = 8 * context.resources.displayMetrics.density
        cardElevation = 0f
        val typedArr = context.obtainStyledAttributes(attrSet, R.styleable.MaterialItemView)
        // Overrides the default only when the attribute is present; an explicit 0 disables ratio
        // sizing in onMeasure.
        if (typedArr.hasValue(R.styleable.MaterialItemView_mtv_ratio)) {
            ratio = typedArr.getFloat(R.styleable.MaterialItemView_mtv_ratio, 0f)
        }
        typedArr.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != 0f && MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec)) {
            var heightSize = MeasureSpec.getSize(widthMeasureSpec)
            // Height is width divided by ratio, so width 460 with the default ratio gives 516.
            heightSize = (heightSize.toFloat() / ratio).toInt()
            val finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setTextColor(color: Int) {
        (findViewById<TextView>(R.id.descTv)).setTextColor(color)
    }


    //根据sp为单位设置
    fun setTextSize(value: Int) {
        (findViewById<TextView>(R.id.descTv)).textSize = value.toFloat()
    }

    //根据dp为单位设置
    fun setTextHeightDp(value: Int) {
        if (findViewById<TextView>(R.id.descTv).layoutParams != null) {
            val layoutParams = findViewById<TextView>(R.id.descTv).layoutParams
            // Rounds dp to pixels: 20dp at density 2.75 is 55.5, giving 56.
            layoutParams.height = (value * context.resources.displayMetrics.density + .5).toInt()
        }
    }

    //根据dp为单位设置
    fun setTextPaddingBottomDp(value: Int) {
        // Keeps the other three paddings and replaces only the bottom, rounded from dp like the
        // height.
        findViewById<TextView>(R.id.descTv).setPadding(findViewById<TextView>(R.id.descTv).paddingLeft, findViewById<TextView>(R.id.descTv).paddingTop,
                findViewById<TextView>(R.id.descTv).paddingRight,
                (value * context.resources.displayMetrics.density + .5).toInt())
    }
}
