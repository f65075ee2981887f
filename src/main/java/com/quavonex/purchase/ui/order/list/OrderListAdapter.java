/*
 * Binds order rows for a paged, multi-type list. Type 2 rows embed a nested list of goods, and
 * every other type is drawn as a single course with its cover, name and price. Both kinds of row
 * fill in the order number, state text, state color and order price. The constructor maps item
 * types to layouts and registers the action buttons, whose taps reach the owning fragment through
 * the adapter's child-click listener. Implementing LoadMoreModule turns on the library's load-more
 * footer that the fragment drives.
 */
package com.quavonex.purchase.ui.order.list;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.order.GoodsAdapter;
import com.quavonex.purchase.ui.order.OrderItem;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderItem, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter(List<OrderItem> data) {
        super(data);
        // Only type 2 gets special handling in convert; any other type falls into the
        // single-course branch.
        addItemType(1, R.layout.item_order_list);
        addItemType(2, R.layout.item_order_list_2);
        // Only these four ids raise the item-child click callback, and the fragment dispatches on
        // exactly these ids.
        addChildClickViewIds(R.id.item_order_list_check);
        addChildClickViewIds(R.id.item_order_list_cancel_order);
        addChildClickViewIds(R.id.item_order_list_pay);
        addChildClickViewIds(R.id.item_order_list_delete_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItem item) {
        if (item.getItemType() == 2) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setAdapter(new GoodsAdapter(item.getList()));
            // Suppresses layout and scroll calls on the nested goods list while it sits inside the
            // outer row.
            recyclerView.suppressLayout(true);
            // In goods rows, delete shows only after the deal succeeded, and cancel and pay both
            // show only while the order is unpaid.
            holder.setGone(R.id.item_order_list_delete_order, !item.dealSuccess())
                    .setGone(R.id.item_order_list_cancel_order, !item.orderUnpaid())
                    .setGone(R.id.item_order_list_pay, !item.orderUnpaid());
        } else {
            GlideManager.showCourseCover(getContext(), item.getCourseCover(), holder.getView(R.id.item_order_list_course_cover));
            // In single-course rows, cancel hides once the deal succeeds rather than when unpaid.
            // The group-buy tag and the check-group button appear only for group buys and for
            // groups still forming.
            holder.setGone(R.id.item_order_list_delete_order, !item.dealSuccess())
                    .setGone(R.id.item_order_list_cancel_order, item.dealSuccess())
                    .setGone(R.id.item_order_list_pay, !item.orderUnpaid())
                    .setGone(R.id.item_order_list_type, !item.isGroupBuy())
                    .setGone(R.id.item_order_list_check, !item.isGrouping());
            holder.setText(R.id.item_order_list_course_name, item.getCourseName())
                    .setText(R.id.item_order_list_course_price, StringUtil.formatPrice("￥%s", item.getGoodsPrice()));
        }
        // Fields common to both row types, set after either branch.
        holder.setText(R.id.item_order_list_number, String.format(Locale.CHINA, "订单号：%s", item.getNumber()))
                .setText(R.id.item_order_list_state, item.getOrderState())
                .setTextColor(R.id.item_order_list_state, item.getStateTextColor())
                .setText(R.id.item_order_list_order_price, StringUtil.formatPrice("￥%s", item.getOrderPrice()));
    }

}
