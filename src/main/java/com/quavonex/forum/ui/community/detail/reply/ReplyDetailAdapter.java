/*
 * Binds each reply to an item_post_reply_detail row with avatar, name, date and content. The
 * delete button shows only where showDelete is true. Level 3 replies also get a quoted line naming
 * the reply's target and repeating its text. Rows at other levels hide that line.
 */
package com.quavonex.forum.ui.community.detail.reply;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;
import com.quavonex.forum.ui.community.detail.ReplyBean;

import java.util.List;

public class ReplyDetailAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {

    public ReplyDetailAdapter(List<ReplyBean> data) {
        super(R.layout.item_post_reply_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        GlideManager.showAvatar(getContext(), item.getAvatar(),
            helper.getView(R.id.item_post_reply_avatar));
        helper.setText(R.id.item_post_reply_name, item.getName())
            .setText(R.id.item_post_reply_date, item.getDate())
            .setGone(R.id.item_post_reply_target, item.getLevel()!=3)
            .setVisible(R.id.item_post_reply_delete,item.showDelete())
            .setText(R.id.item_post_reply_content, item.getContent());

        if (item.getLevel() == 3) {
            // Puts "@name : " in blue before the target text in dark grey. Html.fromHtml then
            // renders the font tags as styled text.
            String content = "<font color='#235AB5'>@" + item.getReplyTargetName() + " : </font>" +
                    "<font color='#333333'>" + item.getReplyTarget() + "</font>";
            helper.setText(R.id.item_post_reply_target, Html.fromHtml(content));
        }
    }
}
