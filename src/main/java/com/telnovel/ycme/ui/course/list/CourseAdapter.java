/*
 * Binds each Course into an item_course_list row of a list that loads more pages, which
 * LoadMoreModule enables on BaseQuickAdapter. convert first sets the title, discount tag, price,
 * VIP price and cover. It then styles the live-state label with text, a left icon and a background
 * taken from the item.
 */
package com.telnovel.ycme.ui.course.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.Course;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {
    public CourseAdapter(List<Course> data) {
        super(R.layout.item_course_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Course item) {
        holder
                .setText(R.id.item_course_title, item.getTitle())
                .setGone(R.id.item_course_live_state, !item.isLive())
                .setVisible(R.id.item_course_discount, item.hasDiscount())
                .setText(R.id.item_course_price, item.getPriceString())
                .setVisible(R.id.vip_price_layout,item.showVipPrice())
                .setText(R.id.item_course_vip_price, StringUtil.formatPrice("￥%s",item.getVipPrice()));

        GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) holder.getView(R.id.item_course_cover));
        TextView tvLiveState = holder.getView(R.id.item_course_live_state);
        tvLiveState.setText(item.getLiveStateStr());
        tvLiveState.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(item.getLiveStateIcon()),
                null, null, null);
        tvLiveState.setBackgroundResource(item.getLiveStateBg());
        // Review items get 8dp side padding and a 4dp icon gap, while other items get 4dp and 2dp;
        // both use 2dp vertical padding. Both branches set every value because rows are recycled
        // and would otherwise keep an earlier item's padding.
        if (item.isReview()) {
            tvLiveState.setCompoundDrawablePadding(SizeUtils.dp2px(4));
            tvLiveState.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(2), SizeUtils.dp2px(8), SizeUtils.dp2px(2));
        } else {
            tvLiveState.setCompoundDrawablePadding(SizeUtils.dp2px(2));
            tvLiveState.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(2), SizeUtils.dp2px(4), SizeUtils.dp2px(2));
        }


    }
}
