/*
 * Shows one material as a cover image, a VIP badge and a title, and opens it on tap. setData fills
 * the views and keeps the item in the view tag. The cover's click listener reads that tag, so a
 * tap acts on the last bound item.
 */
package com.ai.nuwa.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.nuwa.common.R
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.material.edit.api.MaterialEditService
import app.util.Router
import statistic.wellato.StatisticManager
import app.imageloader.ImageLoaderFactory
import app.axis.AxisServices

class MaterialItemView : ConstraintLayout {

    private lateinit var mCoverIv: ImageView
    private lateinit var mVipFlagIv: ImageView
    private lateinit var mTitleTv: TextView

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
        inflate(context, R.layout.common_material_item, this)
        mCoverIv = findViewById(R.id.coverIv)
        mVipFlagIv = findViewById(R.id.vipFlagIv)
        mTitleTv = findViewById(R.id.titleTv)
        // Items whose biCateType is "ad" open their actionUrl through Router, and nothing happens
        // when that URL is empty. Every other item starts MaterialEditService, which is skipped if
        // the service is not found. The statistic event is then reported with biId, or with empty
        // text when biId is null.
        findViewById<CardView>(R.id.coverLayout).setOnClickListener {
            (tag as? MaterialItem)?.let { item ->
                if (item.biCateType == "ad") {
                    if (item.actionUrl.isNotEmpty())
                        Router.navigate(context, item.actionUrl)
                } else {
                    // 非广告类跳转到编辑页
                    AxisServices.getService(MaterialEditService::class.java)?.start(context, item)
                    // 埋点
                    StatisticManager.instance.onEvent("10000", "0001", "id", item.biId ?: "")
                }
            }
        }
    }

    fun setData(item: MaterialItem?) {
        // A null item leaves the previous image, badge and title in place. Only the tag is
        // cleared, so taps then do nothing.
        item?.let {
            ImageLoaderFactory.createLoader(mCoverIv)
                .load(mCoverIv, it.biImg)
            mVipFlagIv.visibility = if (it.biRequired == 65) View.VISIBLE else View.GONE
            mTitleTv.text = it.biName ?: "素材标题"
        }
        tag = item
    }
}
