/*
 * Binds each BookItem into an item_live_goods_list row: the cover image through GlideManager, then
 * title, discount badge, description and price.
 */
package com.quavonex.chat.ui.live.aliyun.book

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.chat.R
import com.quavonex.common.util.glide.GlideManager

class BookListAdapter : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.item_live_goods_list) {
    override fun convert(holder: BaseViewHolder, item: BookItem) {
        GlideManager.showCourseCover(context, item.cover, holder.getView(R.id.item_book_cover))
        holder.setText(R.id.item_book_title, item.title)
            .setVisible(R.id.item_book_has_discount, item.hasDiscount)
            .setText(R.id.item_book_desc, item.desc)
            .setText(R.id.item_book_price, "￥${item.price ?: 0}")
    }

}
