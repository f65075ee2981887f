/*
 * Fills one slot per GroupBuyMember in item_group_buy_remain rows, passing the avatar to
 * GlideManager whether the slot is filled or empty.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import java.util.List;

/**
 * 拼团名额头像：已参团的显示头像和昵称，空名额（空成员）显示"待加入"
 */
public class GroupBuyRemainAdapter extends BaseQuickAdapter<GroupBuyMember, BaseViewHolder> {

    public GroupBuyRemainAdapter(List<GroupBuyMember> list) {
        super(R.layout.item_group_buy_remain, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyMember item) {
        GlideManager.showAvatar(getContext(), item.getAvatar(), holder.getView(R.id.item_group_buy_remain_avatar));
        // Only the name is checked, so a member with an avatar but a null name still shows 待加入.
        holder.setText(R.id.item_group_buy_remain_name, item.getName() == null ? "待加入" : item.getName());
    }
}
