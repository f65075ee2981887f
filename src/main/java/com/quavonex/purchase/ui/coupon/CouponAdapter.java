/*
 * Binds the user's own coupons into item_my_coupon rows and registers the use button, so the host
 * receives child-click events for it.
 */
package com.quavonex.purchase.ui.coupon;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

    public CouponAdapter(List<CouponItem> list) {
        super(R.layout.item_my_coupon, list);
        addChildClickViewIds(R.id.item_coupon_use);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponItem item) {
        // Fixed-amount and discount coupons share one row. setVisible switches between the amount
        // and the discount layout while keeping space for both. isEnable sets the enabled state of
        // both the background and the use button.
        holder
                .setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setEnabled(R.id.bg, item.isEnable())
                .setEnabled(R.id.item_coupon_use, item.isEnable())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule());
        TextView showRule = holder.getView(R.id.item_coupon_show_rule);
        // The listener is set on every bind, replacing the one from the holder's previous item.
        // Each click flips the toggle's selected state, and the rule text is removed from layout
        // while the toggle is selected.
        showRule.setOnClickListener(v -> {
            showRule.setSelected(!showRule.isSelected());
            holder.setGone(R.id.item_coupon_rule, showRule.isSelected());
        });
    }
}
