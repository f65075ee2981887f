/*
 * Binds coupon-center rows and registers the claim button as a child-click view, so taps on it
 * reach the host's child click listener rather than its row click. Implementing LoadMoreModule
 * gives the adapter the load-more module that the host uses for paging.
 */
package com.quavonex.purchase.ui.coupon;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> implements LoadMoreModule {

    public CouponCenterAdapter(List<CouponItem> list) {
        super(R.layout.item_coupon_center, list);
        addChildClickViewIds(R.id.item_coupon_get);
    }

    /**
     * Amounts and discounts are switched with setVisible, so whichever one is hidden still keeps
     * its space in the row.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponItem item) {
        // A coupon the user already has shows "已领取", its claim button is disabled, and the
        // "gotten" mark is shown; otherwise the mark is removed from layout.
        holder
                .setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_get, item.isAlreadyHave() ? "已领取" : "立即领取")
                .setEnabled(R.id.item_coupon_get, !item.isAlreadyHave())
                .setGone(R.id.item_coupon_has_gotten, !item.isAlreadyHave())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule());
        TextView showRule = holder.getView(R.id.item_coupon_show_rule);
        // The rule toggle works as in the owned-coupon list: its listener is replaced on each
        // bind, and the rule text is removed from layout while the toggle is selected.
        showRule.setOnClickListener(v -> {
            showRule.setSelected(!showRule.isSelected());
            holder.setGone(R.id.item_coupon_rule, showRule.isSelected());
        });
    }
}
