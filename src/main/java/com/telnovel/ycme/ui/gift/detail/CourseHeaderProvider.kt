/*
 * Binds course-header rows in the gift list by setting the row name and showing the divider on
 * every row except the last adapter position.
 */
package com.telnovel.ycme.ui.gift.detail

import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.ItemGift
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class CourseHeaderProvider : BaseNodeProvider() {

    override val itemViewType = ItemGift.TYPE_COURSE_HEADER

    override val layoutId = R.layout.item_gift_course_header

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.item_name, (item as ItemGift).name)
        getAdapter()?.let {
            // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
            helper.setVisible(R.id.divider, helper.absoluteAdapterPosition < it.itemCount - 1)
        }
    }
}
