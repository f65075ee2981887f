/*
 * Shows what a settlement item includes: BaseQuickAdapter inflates item_settlement_content for
 * each CourseContent in the given list, and convert writes that entry's name into the row's text
 * view.
 */
package com.quavonex.purchase.ui.settlement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.purchase.R;
import com.quavonex.purchase.network.CourseContent;

import java.util.List;

/**
 * 结算商品包含的内容，每行一个名称
 */
public class SettlementContentAdapter extends BaseQuickAdapter<CourseContent, BaseViewHolder> {

    public SettlementContentAdapter(List<CourseContent> list) {
        super(R.layout.item_settlement_content, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseContent item) {
        holder.setText(R.id.item_settlement_content_name, item.getName());
    }
}
