/*
 * Binds each Course to a row: title, formatted description, price, discount mark, VIP price, cover
 * image, and a live-state badge shown only for live courses. The activity supplies the list and
 * drives paging through the load-more module this adapter enables.
 */
package com.telnovel.ycme.ui.course.all;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.course.Course;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class AllCourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> implements LoadMoreModule {

    public AllCourseAdapter(List<Course> list) {
        super(R.layout.item_all_course_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Course course) {
        holder.setText(R.id.item_course_title, course.getTitle())
                .setText(R.id.item_course_description, StringUtil.format(course.getDescription()))
                .setGone(R.id.item_course_live_state, !course.isLive())
                .setVisible(R.id.item_course_discount, course.hasDiscount())
                .setText(R.id.item_course_price, course.getPriceString())
                .setVisible(R.id.vip_price_layout, course.showVipPrice())
                .setText(R.id.item_course_vip_price, StringUtil.formatPrice("￥%s", course.getVipPrice()));

        GlideManager.showCourseCover(getContext(), course.getCover(), holder.getView(R.id.item_course_cover));

        // The badge text, icon and background are set on every bind, even when the badge is
        // hidden, because row views are recycled and would otherwise keep a previous course's
        // state.
        TextView textView = holder.getView(R.id.item_course_live_state);
        textView.setText(course.getLiveStateStr());
        Drawable drawable = getContext().getDrawable(course.getLiveStateIcon());
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setBackgroundResource(course.getLiveStateBg());

        // Review badges get wider spacing. At a density of 2, 8dp sides and a 4dp icon gap become
        // 16px and 8px, against 8px and 4px for other states. Both branches set padding, so a
        // recycled view never keeps the other case's values.
        if (course.isReview()) {
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(4f));
            textView.setPadding(SizeUtils.dp2px(8f), SizeUtils.dp2px(2f), SizeUtils.dp2px(8f), SizeUtils.dp2px(2f));
        } else {
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(2f));
            textView.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(2f), SizeUtils.dp2px(4f), SizeUtils.dp2px(2f));
        }
    }

}
