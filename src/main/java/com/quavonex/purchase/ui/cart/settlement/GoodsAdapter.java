/*
 * Binds each GoodsItem of the settlement list into an item_goods row: the cover image through
 * GlideManager, the name, and the price prefixed with the ￥ sign.
 */
package com.quavonex.purchase.ui.cart.settlement;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    public GoodsAdapter(List<GoodsItem> list) {
        super(R.layout.item_goods, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsItem item) {
        GlideManager.showCourseCover(getContext(), item.getCover(), holder.getView(R.id.item_goods_cover));
        // The reduction and discount badges are removed from layout when the item lacks that
        // offer.
        holder
                .setText(R.id.item_goods_name, item.getName())
                .setGone(R.id.item_goods_has_reduction, !item.hasReduction())
                .setGone(R.id.item_goods_has_discount, !item.hasDiscount())
                .setText(R.id.item_goods_price, "￥" + item.getPrice());
    }
}
