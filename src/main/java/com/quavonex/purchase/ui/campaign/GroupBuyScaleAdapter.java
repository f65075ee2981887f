/*
 * Binds each group-buy tier pair to one list row: the first value, the group size, fills the "N人团"
 * label and the second value fills the price.
 */
package com.quavonex.purchase.ui.campaign;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.purchase.R;

import java.util.List;
import java.util.Locale;

public class GroupBuyScaleAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
    public GroupBuyScaleAdapter(@Nullable List<Pair<String, String>> data) {
        // Each row uses item_group_scale_list; the list is passed straight to the base adapter.
        super(R.layout.item_group_scale_list, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, Pair<String, String> item) {
        holder.setText(R.id.item_group_scale, String.format(Locale.CHINA,"%s人团",item.first))
                .setText(R.id.item_group_price, StringUtil.format("%s", item.second));

    }
}
