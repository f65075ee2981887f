/*
 * Binds each ModuleItem to an item_advantage_result row, putting its icon resource, title and
 * description into their views. The item's action value is not shown.
 */
package com.telnovel.ycme.ui.home.advantage

import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ModuleAdapter : BaseQuickAdapter<ModuleItem, BaseViewHolder>(R.layout.item_advantage_result) {
    override fun convert(holder: BaseViewHolder, item: ModuleItem) {
        // Each setter returns the holder, which lets the three bindings chain.
        holder.setImageResource(R.id.item_advantage_result_icon, item.icon)
            .setText(R.id.item_advantage_result_title, item.title)
            .setText(R.id.item_advantage_result_description, item.description)
    }
}
