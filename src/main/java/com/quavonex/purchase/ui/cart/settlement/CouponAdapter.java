/*
 * Binds coupon rows from item_coupon for one list of coupons, with type telling whether that list
 * is the usable one. Each row shows either a fixed amount or the discount layout and shows a
 * checkbox from the coupon's selected flag only for usable coupons. Its rule text is expanded or
 * collapsed by tapping.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {
    /**
     * Type 0 marks the adapter for usable coupons, the only case in which the checkbox is visible.
     */
    private static int COUPON_IS_AVAILABLE = 0;

    private int type;

    public CouponAdapter(List<CouponItem> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {
        CheckBox checkBox = helper.getView(R.id.item_coupon_cb);
        // Set from the item on every bind, because rows are recycled and would otherwise keep
        // another coupon's state.
        checkBox.setChecked(item.isSelected());
        helper.
                setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                .setText(R.id.item_coupon_rule, item.getRule())
                .setVisible(R.id.item_coupon_cb, type == COUPON_IS_AVAILABLE);

        TextView textView = helper.getView(R.id.item_coupon_show_rule);
        // The listener is set again on every bind and flips the text view's selected state:
        // selected shows the rule, unselected hides it.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setSelected(!textView.isSelected());
                helper.setGone(R.id.item_coupon_rule, !textView.isSelected());
            }
        });
    }
}
