/*
 * Binds each promoted user to one row of a list that supports load-more, showing the mobile in the
 * name view and the bind time.
 */
package com.quavonex.promotion.ui.promotion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.promotion.R;

import java.util.List;

public class PromotionRecordsAdapter extends BaseQuickAdapter<PromotionUser, BaseViewHolder> implements LoadMoreModule {

    public PromotionRecordsAdapter(List<PromotionUser> list) {
        super(R.layout.item_promotion_user, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PromotionUser item) {
        // getTime cuts the value at its first space, so only the part before it shows. Both
        // getters return an empty string for a missing value.
        holder.setText(R.id.item_promotion_user_name, item.getMobile())
                        .setText(R.id.item_promotion_time, item.getTime());
    }
}
