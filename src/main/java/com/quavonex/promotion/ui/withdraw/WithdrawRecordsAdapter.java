/*
 * Binds each WithdrawRecord to one item_withdraw_records row for the records screen. Implementing
 * LoadMoreModule gives it the load-more module that the activity drives.
 */
package com.quavonex.promotion.ui.withdraw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.promotion.R;

import java.util.List;

class WithdrawRecordsAdapter extends BaseQuickAdapter<WithdrawRecord, BaseViewHolder> implements LoadMoreModule {

    WithdrawRecordsAdapter(List<WithdrawRecord> data) {
        super(R.layout.item_withdraw_records, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawRecord item) {
        holder
                .setText(R.id.item_withdraw_record, StringUtil.formatPrice("支付宝提现%s元", item.getAmount()))
                .setText(R.id.item_withdraw_name, "姓名：" + item.getName())
                .setText(R.id.item_withdraw_account, "账号：" + item.getAccount())
                .setText(R.id.item_withdraw_time, item.getTime())
                .setText(R.id.item_withdraw_in_review, item.getReviewState())
                .setTextColor(R.id.item_withdraw_in_review, item.getReviewStateColor())
                .setText(R.id.item_withdraw_amount, StringUtil.formatPrice("-%s", item.getAmount()));
    }
}
