/*
 * Binds each goods entry of an order to an item_order_goods row: the cover image is loaded through
 * GlideManager, followed by the name and a price formatted with a yuan-sign pattern.
 */
package com.quavonex.purchase.ui.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public GoodsAdapter(List<GoodsInfo> list) {
        super(R.layout.item_order_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        GlideManager.showCourseCover(getContext(), item.getCover(), helper.getView(R.id.item_order_list_goods_cover));
        helper.setText(R.id.item_order_list_goods_name, item.getName())
                .setText(R.id.item_order_list_goods_price, StringUtil.formatPrice("￥%s", item.getPrice()));
    }
}
