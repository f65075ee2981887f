/*
 * Binds each benefit's title and content into an item_vip_benefits row. It shares
 * OpenVipActivity's list, so that activity updates rows by editing the list and notifying.
 */
package com.telnovel.ycme.ui.vip;

import com.telnovel.ycme.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipBenefitsAdapter extends BaseQuickAdapter<VipInfoBean.VipBenefitsBean, BaseViewHolder> {

    public VipBenefitsAdapter(List<VipInfoBean.VipBenefitsBean> data) {
        super(R.layout.item_vip_benefits, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.VipBenefitsBean item) {

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content);
    }
}
