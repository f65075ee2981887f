/*
 * List adapter for collected items: it inflates item_my_collected for each OverviewListItem and
 * puts the item's title in the row's one text view.
 */
package com.quavonex.edu.questionbank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 我的收藏列表：每行一个收藏题目所在的章节
 */
public class CollectedAdapter extends BaseQuickAdapter<OverviewListItem, BaseViewHolder> {

    public CollectedAdapter(List<OverviewListItem> list) {
        // The list given here is what the adapter shows; no other field is bound.
        super(R.layout.item_my_collected, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewListItem item) {
        helper.setText(R.id.item_my_collected_title, item.getTitle());
    }
}
