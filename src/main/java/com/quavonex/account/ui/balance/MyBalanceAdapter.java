/*
 * Fills each item_coin_records row from one BalanceRecordBean. The list passed to the constructor
 * becomes the adapter's data, and LoadMoreModule lets the screen page in more records.
 */
package com.quavonex.account.ui.balance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.account.R;

import java.util.List;

/**
 * 积分明细：变动数量、说明、时间
 */
public class MyBalanceAdapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> implements LoadMoreModule {

    public MyBalanceAdapter(List<BalanceRecordBean> list) {
        super(R.layout.item_coin_records, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceRecordBean item) {
        // Amount, title and date go to three text views; setText returns the holder, so the calls
        // chain.
        holder.setText(R.id.item_coin_record_amount, item.getAmount())
                .setText(R.id.item_coin_record_description, item.getTitle())
                .setText(R.id.item_coin_record_time, item.getDate());
    }
}
