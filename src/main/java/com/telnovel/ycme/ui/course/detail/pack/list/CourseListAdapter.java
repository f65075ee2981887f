/*
 * Binds a package's grouped course list: each outer row shows a group title and hosts a nested
 * RecyclerView whose inner Adapter lists that group's courses. The purchased flag is copied into
 * each inner adapter when its group row is bound, and it controls whether study progress is shown.
 * Tapping a course opens the live or on-demand course screen for its id.
 */
package com.telnovel.ycme.ui.course.detail.pack.list;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovel.ycme.R;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.detail.pack.PackageCourseBean;
import com.telnovel.ycme.ui.course.detail.pack.PackageCourseResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.glide.GlideManager;

import java.util.List;

class CourseListAdapter extends BaseQuickAdapter<PackageCourseResult, BaseViewHolder> {

    private boolean purchased = false;

    CourseListAdapter(List<PackageCourseResult> data) {
        super(R.layout.item_package_course_group, data);
    }

    /**
     * Affects only rows bound after this call; inner adapters that are already bound keep their
     * old flag until the outer row is bound again.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageCourseResult item) {
        helper.setText(R.id.item_package_course_group_title, item.getTitle());
        RecyclerView view = helper.getView(R.id.item_package_course_list);
        // A new inner adapter is created on every bind, so its list and purchased flag always
        // match the current group.
        Adapter adapter = new Adapter(item.getList(), purchased);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The position indexes the same list handed to the inner adapter, so it maps to the
            // tapped course.
            PackageCourseBean bean = item.getList().get(position);
            if (bean.isLive()) {
                ActivityJumpUtil.jumpToLiveCourse(getContext(), bean.getId());
            } else {
                ActivityJumpUtil.jumpToVodCourse(getContext(), bean.getId());
            }
        });
    }

    static class Adapter extends BaseQuickAdapter<PackageCourseBean, BaseViewHolder> {

        private boolean purchased;

        Adapter(List<PackageCourseBean> data, boolean purchased) {
            super(R.layout.item_package_course, data);
            this.purchased = purchased;
        }

        @Override
        protected void convert(BaseViewHolder helper, PackageCourseBean item) {
            String text;
            // Only the exact string "100%" shows the finished label; any other value, for example
            // "40%", is placed into the progress text.
            if (TextUtils.equals("100%", item.getStudyProgress())) {
                text = "已学完";
            } else {
                text = String.format("已学习 %s", item.getStudyProgress());
            }
            // Study progress is hidden when the package has not been purchased.
            helper.setText(R.id.item_package_course_title, item.getTitle())
                    .setGone(R.id.item_package_course_study_progress, !purchased)
                    .setText(R.id.item_package_course_study_progress, text)
                    .setText(R.id.item_package_course_lecturer, "主讲人：" + item.getLecturer());
            GlideManager.showCourseCover(getContext(), item.getCover(), (ImageView) helper.getView(R.id.item_package_course_cover));
        }
    }
}
