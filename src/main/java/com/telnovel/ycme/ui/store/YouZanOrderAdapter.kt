/*
 * Lists orders with load-more support, rendering each order's number, status and price and filling
 * a nested list with that order's goods.
 */
package com.telnovel.ycme.ui.store

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil

class YouZanOrderAdapter: BaseQuickAdapter<YouZanOrder, BaseViewHolder>(R.layout.item_you_zan_order_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.item_order_list_cancel_order)
    }
    override fun convert(holder: BaseViewHolder, item: YouZanOrder) {
        holder.setText(R.id.item_order_list_number, StringUtil.format("订单号：%s", item.orderNo))
            .setText(R.id.item_order_list_state, item.status)
            .setGone(R.id.item_order_list_cancel_order, !item.showCancel)
            .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("￥%s", item.finalPrice))

        // A new goods adapter is built on every bind. Tapping any goods row opens the store screen
        // on the full order list, whichever row was tapped.
        val view = holder.getView<RecyclerView>(R.id.recyclerView)
        val adapter = YouZanOrderGoodsAdapter()
        view.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/main/store")
                .withString("url", "https://store.example/wsctrade/order/list?type=all").navigation()
        }
        adapter.setList(item.goodsList)

    }
}
