/*
 * Renders cart groups, each with an optional discount banner and a nested list of goods. Every
 * bind builds a new inner Adapter over that group's goods and attaches its click handlers. A row
 * tap on a course item (goodsType 1) opens the pack, on-demand or live course screen. Checkbox
 * taps flip the item's selection and post an event, and coupon taps post a coupon event. On
 * tablets in landscape the goods are laid out in two columns.
 */
package com.quavonex.purchase.ui.cart;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartItem, BaseViewHolder> {

    public CartAdapter(@Nullable List<CartItem> data) {
        super(R.layout.item_shopping_cart, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartItem item) {
        // The banner is hidden when the group has no campaign id, that is, when hasDiscount is
        // false.
        helper.setGone(R.id.item_shopping_cart_discount_info_layout, !item.hasDiscount());
        helper.setText(R.id.item_shopping_cart_discount, item.getSubtitle());

        Adapter adapter = new Adapter(item.getList());
        RecyclerView regRecyclerView = helper.getView(R.id.item_shopping_cart_goods);
        regRecyclerView.setAdapter(adapter);
        // A layout manager is set here only on tablets; on other devices this code sets none.
        if (Utils.isPad(getContext())) {
            Configuration configuration = getContext().getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                regRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                regRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes the same list object that was given to the inner adapter, because
            // getList returns the stored list once it exists.
            GoodsItem goodsItem = item.getList().get(position);
            // Each jump check needs goodsType 1 and supplementary info, and pack, on-demand and
            // live are mutually exclusive in Info, so one tap opens at most one screen.
            if (goodsItem.getGoodsType() == 1) {
                if (goodsItem.jumpToPack()) {//套餐
                    ActivityJumpUtil.jumpToCoursePack(goodsItem.getGoodsId(), goodsItem.getName());
                }
                if (goodsItem.jumpToVod()) {//点播课
                    ActivityJumpUtil.jumpToVodCourse(goodsItem.getGoodsId());
                }
                if (goodsItem.jumpToLive()) {//直播课
                    ActivityJumpUtil.jumpToLiveCourse(goodsItem.getGoodsId());
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsItem goodsItem = item.getList().get(position);
            if (view.getId() == R.id.item_shopping_cart_cb) {
                goodsItem.setSelected(!goodsItem.isSelected());
                // After the flag is flipped the whole inner list is redrawn, and the event carries
                // the changed goods item.
                adapter.notifyDataSetChanged();
                EventUtils.postEvent(goodsItem, "event_shopping_cart_course_selected_changed");
            }
            if (view.getId() == R.id.item_shopping_cart_get_coupon) {
                EventUtils.postEvent(goodsItem, "event_get_coupon");
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

        Adapter(@Nullable List<GoodsItem> data) {
            super(R.layout.item_shopping_cart_goods, data);
            // Registering both ids is what routes their clicks to the child click listener set in
            // the outer convert.
            addChildClickViewIds(R.id.item_shopping_cart_cb);
            addChildClickViewIds(R.id.item_shopping_cart_get_coupon);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodsItem item) {
            // The checkbox look follows the item's selected flag, the coupon link shows only when
            // couponTag is 1, and the price is prefixed with the yuan sign.
            helper.getView(R.id.item_shopping_cart_cb).setSelected(item.isSelected());
            GlideManager.showCourseCover(getContext(), item.getCover(), helper.getView(R.id.item_shopping_cart_cover));
            helper.setText(R.id.item_shopping_cart_title, item.getName())
                    .setGone(R.id.item_shopping_cart_get_coupon, !item.hasCoupon())
                    .setText(R.id.item_shopping_cart_price, "￥" + item.getPrice());
        }
    }


}
