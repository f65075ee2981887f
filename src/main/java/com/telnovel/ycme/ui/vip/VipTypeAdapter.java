/*
 * Draws each plan row with its name and sets the row image's selected state from the plan's
 * isSelected flag. PayVipActivity changes those flags and calls notifyDataSetChanged to redraw.
 */
package com.telnovel.ycme.ui.vip;

import android.widget.ImageView;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipTypeAdapter extends BaseQuickAdapter<VipItemBean.VipTypeBean, BaseViewHolder> {

    public VipTypeAdapter(List<VipItemBean.VipTypeBean> data) {
        super(R.layout.item_vip_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItemBean.VipTypeBean item) {
        helper.setText(R.id.tv_content, item.name);
        ImageView iv=helper.getView(R.id.item_vip_type_cb);
       // Set on every bind, true or false, because recycled rows would otherwise keep the previous
       // plan's state.
       iv.setSelected(item.isSelected);
    }
}
