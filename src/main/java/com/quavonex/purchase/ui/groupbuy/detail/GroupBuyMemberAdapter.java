/*
 * Shows each member's avatar, name and role in item_group_buy_member rows. The role is derived
 * from the member's place in the adapter data, so the list must put the leader first.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import java.util.List;

/**
 * 参团成员列表，第一位是团长
 */
public class GroupBuyMemberAdapter extends BaseQuickAdapter<GroupBuyMember, BaseViewHolder> {

    public GroupBuyMemberAdapter(List<GroupBuyMember> list) {
        super(R.layout.item_group_buy_member, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyMember item) {
        GlideManager.showAvatar(getContext(), item.getAvatar(), holder.getView(R.id.item_group_buy_member_avatar));
        // getItemPosition finds the item in the adapter data: position 0 reads 团长 and every other
        // position 团员, and the time view is hidden in every row.
        holder.setText(R.id.item_group_buy_member_name, item.getName())
                .setText(R.id.item_group_buy_member_role, getItemPosition(item) == 0 ? "团长" : "团员")
                .setGone(R.id.item_group_buy_member_time, true);
    }
}
