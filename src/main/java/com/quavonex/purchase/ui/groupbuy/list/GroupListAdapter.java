/*
 * Lists open groups in item_group_list rows, with load-more support from LoadMoreModule. The join
 * view is registered for child clicks, so its taps reach the adapter's child click listener rather
 * than the row click listener.
 */
package com.quavonex.purchase.ui.groupbuy.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;

import java.util.List;
import java.util.Locale;

/**
 * 正在拼的团：团长、几人团、还差几人，"去参团"按钮作为子控件点击
 */
public class GroupListAdapter extends BaseQuickAdapter<GroupBuyItem, BaseViewHolder> implements LoadMoreModule {

    public GroupListAdapter(List<GroupBuyItem> list) {
        super(R.layout.item_group_list, list);
        // Registered in the constructor, so the join view in every row that is bound later reports
        // its clicks.
        addChildClickViewIds(R.id.item_group_join);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyItem item) {
        GlideManager.showAvatar(getContext(), item.getLeaderAvatar(), holder.getView(R.id.item_group_header_avatar));
        // Counts are shown as received: groupScale 3 and remainCount 1 give 3人团 and 还差1人.
        holder.setText(R.id.item_group_header_name, item.getLeaderName())
                .setText(R.id.item_group_scale, String.format(Locale.CHINA, "%d人团", item.getGroupScale()))
                .setText(R.id.item_group_remain_count, String.format(Locale.CHINA, "还差%d人", item.getRemainCount()));
    }
}
