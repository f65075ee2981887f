/*
 * Binds one reply row: avatar through GlideManager, then name, date, reply count, content and the
 * delete icon's visibility from ReplyBean.
 */
package com.quavonex.forum.ui.community.detail.post;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;
import com.quavonex.forum.ui.community.detail.ReplyBean;

import java.util.List;

public class PostReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    public PostReplyAdapter(@Nullable List<ReplyBean> data) {
        super(R.layout.item_post_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyBean item) {
        GlideManager.showAvatar(getContext(), item.getAvatar(), holder.getView(R.id.item_post_reply_avatar));
        holder.setText(R.id.item_post_reply_name, item.getName())
                .setText(R.id.item_post_reply_date, item.getDate())
                .setText(R.id.item_post_reply_reply_count, String.format("%d 回复", item.getReplyCount()))
                .setVisible(R.id.item_post_reply_delete, item.showDelete())
                .setText(R.id.item_post_reply_content, item.getContent());
    }
}
