/*
 * Binds each comment bean to a row of the comment list and draws VIP commenters differently: red
 * name, time and text, plus a VIP tag and ring. Load-more paging comes from the LoadMoreModule
 * interface.
 */
package com.telnovel.ycme.ui.course.detail.comment;

import android.graphics.Color;
import android.widget.ImageView;

import com.telnovel.ycme.R;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class VodCommentAdapter extends BaseQuickAdapter<VodCommentBean, BaseViewHolder> implements LoadMoreModule {

    public VodCommentAdapter(List<VodCommentBean> data) {
        super(R.layout.item_vod_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodCommentBean item) {
        String name = item.getName();
        // A name that is exactly a mobile number keeps its first three characters and everything
        // from index 7 on, with asterisks in between; for an 11-digit number that shows 3 digits,
        // ****, then the last 4.
        helper.setText(R.id.item_vod_comment_name, RegexUtils.isMobileExact(name) ? name.substring(0, 3) + "****" +
                        name.substring(7) : name)
                .setTextColor(R.id.item_vod_comment_name, item.isVip() ? Color.RED : Color.parseColor("#666666"))
                .setText(R.id.item_vod_comment_time, item.getTime())
                .setTextColor(R.id.item_vod_comment_time, item.isVip() ? Color.RED : Color.parseColor("#999999"))
                .setText(R.id.item_vod_comment_content, item.getContent())
                .setTextColor(R.id.item_vod_comment_content, !item.isVip() ? Color.parseColor("#333333") : Color.RED);
        GlideManager.showAvatar(getContext(),item.getAvatar(),(ImageView)helper.getView(R.id.item_vod_comment_avatar));
        // setGone with true hides the view, so both VIP markers show only when isVip is true.
        helper.setGone(R.id.item_vod_comment_vip_tag, !item.isVip());
        helper.setGone(R.id.item_vod_comment_vip_circle, !item.isVip());
    }
}
