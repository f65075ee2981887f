/*
 * Binds gift items of the normal view type in a node-based adapter, showing name and category and
 * hiding the divider on the last row.
 */
package com.telnovel.ycme.ui.gift.detail

import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.ItemGift
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil

/**
 * A normal node provider.
 */
internal class NormalProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_gift_normal
    override val itemViewType: Int
        get() = ItemGift.TYPE_NORMAL

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast relies on the adapter routing only ItemGift nodes of this view type here.
        val gift = item as ItemGift
        helper.setText(R.id.item_name, gift.name)
                .setText(R.id.item_category, StringUtil.format("课程分类：%s", gift.category))
        val adapter: BaseNodeAdapter? = getAdapter()
        if (adapter != null) {
            // For example, with 5 items positions 0 to 3 show the divider and position 4 hides it.
            helper.setVisible(R.id.divider, helper.absoluteAdapterPosition < adapter.itemCount - 1)
        }
    }

}
