/*
 * Binds course rows in the gift list. It shows the item name, or an empty string when the name is
 * null, and loads the item image through GlideManager into the row's image view.
 */
package com.telnovel.ycme.ui.gift.detail

import com.telnovel.ycme.R
import com.telnovel.ycme.network.model.ItemGift
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

internal class CourseProvider : BaseNodeProvider() {

    override val itemViewType = ItemGift.TYPE_COURSE

    override val layoutId = R.layout.item_gift_course_type3

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node that is not an ItemGift throws ClassCastException here.
        val bean = item as ItemGift
        val name = bean.name
        helper.setText(R.id.item_name, name ?: "")
        GlideManager.showImage(
            context,
            bean.image,
            helper.getView(R.id.item_image)
        )
    }
}
