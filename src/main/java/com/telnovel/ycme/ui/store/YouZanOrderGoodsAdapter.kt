/*
 * Binds one line item of an order into a row: its cover image is loaded through GlideManager, and
 * its name and its price are filled in, the price formatted through StringUtil with a currency
 * pattern.
 */
package com.telnovel.ycme.ui.store

import android.view.View
import android.widget.ImageView
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager

class YouZanOrderGoodsAdapter : BaseQuickAdapter<YouZanOrderDetail, BaseViewHolder>(R.layout.item_order_goods) {
    override fun convert(holder: BaseViewHolder, item: YouZanOrderDetail) {
        GlideManager.showCourseCover(
            context,
            item.cover,
            holder.getView<View>(R.id.item_order_list_goods_cover) as ImageView
        )
        holder.setText(R.id.item_order_list_goods_name, item.goodsName)
            .setText(R.id.item_order_list_goods_price, StringUtil.formatPrice("\uffe5%s", item.goodsPrice))
    }

}
