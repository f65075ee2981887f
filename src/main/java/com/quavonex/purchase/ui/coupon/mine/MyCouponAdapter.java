/*
 * Binds CouponItem values into the item_my_coupon row layout for the coupon lists, with load-more
 * support through LoadMoreModule. The type given at construction decides, for every row alike,
 * whether the background and the use button are enabled. The use button is registered as a
 * child-click view, so the owning list can react to taps on it separately from taps on the whole
 * row. Each row also lets the user toggle its rule text by tapping the show-rule view.
 */
package com.quavonex.purchase.ui.coupon.mine;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.util.List;
import java.util.Locale;

public class MyCouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Type value that marks the available-coupons list; any other type binds the rows disabled.
     */
    private static int COUPON_IS_AVAILABLE = 0;

    private int type;

    public MyCouponAdapter(@Nullable List<CouponItem> data, int type) {
        super(R.layout.item_my_coupon, data);
        this.type = type;
        addChildClickViewIds(R.id.item_coupon_use);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponItem item) {
        holder.setText(R.id.item_coupon_name, item.getName())
                .setText(R.id.item_coupon_terms, item.getTerms())
                .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                .setText(R.id.item_coupon_validity_period,
                        String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))

                .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                .setEnabled(R.id.bg, type == COUPON_IS_AVAILABLE)
                .setEnabled(R.id.item_coupon_use,  type == COUPON_IS_AVAILABLE).setText(R.id.item_coupon_use, item.getStatusStr())

                .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))

                .setText(R.id.item_coupon_rule, item.getRule());

        TextView textView = holder.getView(R.id.item_coupon_show_rule);

        textView.setOnClickListener(v -> {
            // The view's selected state serves as the toggle: selected means the rule is gone, so
            // the first tap hides it and the second shows it again.
            textView.setSelected(!textView.isSelected());
            holder.setGone(R.id.item_coupon_rule, textView.isSelected());
        });


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only logs the attached layout manager and, for a grid, its span count; no state changes
        // here.
        Log.d("ccc", "MyCouponAdapter.onAttachedToRecyclerView: " + recyclerView.getLayoutManager());
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            Log.d("ccc", "MyCouponAdapter.onAttachedToRecyclerView: span count = " + ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        }
    }
}
