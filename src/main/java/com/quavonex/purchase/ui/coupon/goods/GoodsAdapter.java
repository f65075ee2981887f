/*
 * Binds each GoodsInfo to an item_coupon_goods_list row, loading its cover through GlideManager
 * and showing its name and its price, formatted by StringUtil.formatPrice with a yuan-sign
 * pattern.
 */
package com.quavonex.purchase.ui.coupon.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public GoodsAdapter(List<GoodsInfo> data) {
        super(R.layout.item_coupon_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsInfo goodsInfo) {
        GlideManager.showCourseCover(getContext(), goodsInfo.getCover(), baseViewHolder.getView(R.id.item_goods_cover));
        // Each setText returns the holder, which lets the name and price calls chain.
        baseViewHolder.setText(R.id.item_goods_name, goodsInfo.getName())
                .setText(R.id.item_goods_price, StringUtil.formatPrice("￥%s", goodsInfo.getPrice()));
    }
}
