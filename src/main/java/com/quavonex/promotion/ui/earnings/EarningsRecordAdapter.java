/*
 * Binds each earnings record to one row of a list that supports load-more, showing its
 * description, phone, time and signed amount.
 */
package com.quavonex.promotion.ui.earnings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.promotion.R;

import java.util.List;

public class EarningsRecordAdapter extends BaseQuickAdapter<EarningsRecord, BaseViewHolder> implements LoadMoreModule {
    public EarningsRecordAdapter(List<EarningsRecord> list) {
        super(R.layout.item_earnings_records, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EarningsRecord item) {
        // The record's getters replace missing text with an empty string, so no view gets null.
        // The amount goes through StringUtil.formatPrice with the "+%s" pattern, so it is shown
        // with a leading plus sign.
        holder.setText(R.id.item_earnings_description, item.getDescription())
                .setText(R.id.item_earnings_mobile, item.getMobile())
                .setText(R.id.item_earnings_time, item.getTime())
                .setText(R.id.item_earnings_amount, StringUtil.formatPrice("+%s", item.getAmount()));
    }
}
