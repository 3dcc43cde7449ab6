/*
 * Binds MaterialItem rows in a BaseQuickAdapter list. The root view of each row must be a
 * MaterialItemView, or convert leaves the row unbound.
 */
package com.ai.nuwa.common.widget

import com.ai.nuwa.common.R
import com.ai.nuwa.common.api.bean.MaterialItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MaterialListAdapter :
    BaseQuickAdapter<MaterialItem, BaseViewHolder>(R.layout.common_material_list_item) {

    override fun convert(helper: BaseViewHolder, item: MaterialItem?) {
        (helper.itemView as? MaterialItemView)?.let {
            it.setData(item)
        }
    }
}
