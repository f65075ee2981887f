/*
 * Binds each MyCourse to a row with cover, title, study progress, expiry date and a live-state
 * badge shown only for live courses. The activity owns the list and drives paging through the
 * load-more module this adapter enables.
 */
package com.telnovel.ycme.ui.course.all;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnovel.ycme.R;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourse, BaseViewHolder> implements LoadMoreModule {

    public MyCourseAdapter(List<MyCourse> list) {
        super(R.layout.item_my_course_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourse course) {
        GlideManager.showCourseCover(getContext(), course.getCover(), holder.getView(R.id.item_course_cover));

        // Only the exact string 100% shows the finished label. Anything else is placed into the
        // progress text, so 45% reads 已学习 45%, and a null progress prints as null.
        // TextUtils.equals accepts null without throwing.
        String studyProgress = TextUtils.equals("100%", course.getStudyProgress()) ? "已学完" : String.format("已学习 %s", course.getStudyProgress());
        holder.setText(R.id.item_course_title, course.getTitle())
                .setText(R.id.item_my_course_study_progress, studyProgress)
                .setText(R.id.item_my_course_expiration_date, String.format("有效期至：%s", course.getExpirationDate()))
                .setGone(R.id.item_course_live_state, !course.isLive());

        // Badge text, icon and background are reset on every bind, hidden or not, because recycled
        // rows would keep the last course's badge. Review badges get 8dp sides and a 4dp icon gap,
        // and other states get half that.
        TextView textView = holder.getView(R.id.item_course_live_state);
        textView.setText(course.getLiveStateStr());
        Drawable drawable = ContextCompat.getDrawable(getContext(), course.getLiveStateIcon());
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setBackgroundResource(course.getLiveStateBg());

        if (course.isReview()) {
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(4f));
            textView.setPadding(SizeUtils.dp2px(8f), SizeUtils.dp2px(2f), SizeUtils.dp2px(8f), SizeUtils.dp2px(2f));
        } else {
            textView.setCompoundDrawablePadding(SizeUtils.dp2px(2f));
            textView.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(2f), SizeUtils.dp2px(4f), SizeUtils.dp2px(2f));
        }
    }
}
