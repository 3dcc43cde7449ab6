/*
 * List adapter for snapshot thumbnails, where an empty string marks a slot not yet captured.
 * setNewData counts the non-empty entries to choose the highlighted slot. convert loads each item
 * through the image service with a placeholder that marks that slot, and shows a 1-based number on
 * empty slots.
 */
package com.yy.bi.videoeditor.record.ui

import android.widget.ImageView
import app.axis.AxisServices
import com.bi.baseapi.service.image.IImageService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yy.bi.videoeditor.R

class RecordSnapshotAdapter(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    constructor(data: MutableList<String>?) : this(R.layout.item_effect_record, data)

    constructor() : this(R.layout.item_effect_record, ArrayList())

    var selectedIndex = 0
        private set

    override fun setNewData(data: MutableList<String>?) {
        // With ["a", "b", "", ""] this yields 2, the first empty slot when filled entries come
        // first; null data leaves 0.
        selectedIndex = 0
        data?.forEach {
            if (it != "") {
                selectedIndex++
            }
        }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val view = helper.getView<ImageView>(R.id.snapshot_img)
        if (view != null) {
            // Only the highlighted slot gets the selected placeholder.
            val defaultImg = if (helper.layoutPosition == selectedIndex) R.drawable.ve_effect_record_img_seleted else R.drawable.ve_effect_record_img_unseleted
            // item!! throws if the list holds null.
            AxisServices.getService(IImageService::class.java)?.universalLoadUrl(item!!, view, defaultImg, false, false, 2)
            if (item!!.isEmpty()) {
                helper.setVisible(R.id.snapshot_index, true)
            } else {
                helper.setVisible(R.id.snapshot_index, false)
            }
        }
        // Set even when the image view is missing.
        helper.setText(R.id.snapshot_index, "${helper.layoutPosition + 1}")
    }
}
