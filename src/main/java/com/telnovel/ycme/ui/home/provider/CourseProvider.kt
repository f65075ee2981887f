/*
 * Binds a home-page course section. It sets the title and shows the section's courses through a
 * HomeCourseAdapter. They appear in a single-column list, or in a 2-column grid on a landscape
 * tablet. A tap checks login first, then routes the chosen course to a course-pack, live or
 * on-demand screen.
 */
package com.telnovel.ycme.ui.home.provider

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.HomeSectionBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

class CourseProvider : BaseItemProvider<HomeSectionBean>() {
    override fun convert(helper: BaseViewHolder, item: HomeSectionBean,) {
        helper.setText(R.id.item_home_course_title,item.title)
        val courseList = item.getCourseList()
        val homeCourseAdapter = HomeCourseAdapter(courseList)
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_course_recycler_view)
        // Phones always get a vertical list; only tablets reach the branch below, and in portrait
        // they keep the list too.
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        if (Utils.isPad(context)){
            var layoutManager:RecyclerView.LayoutManager?=null
            val config = context.resources.configuration
            if(config.orientation==Configuration.ORIENTATION_LANDSCAPE){//landscape横向
                layoutManager=GridLayoutManager(context,2)
            }else{
                layoutManager=LinearLayoutManager(context)
            }
            recyclerView.setLayoutManager(layoutManager)
        }
        recyclerView.adapter=homeCourseAdapter
        homeCourseAdapter.setOnItemClickListener { _, _, position ->
            val bean = item.courseList[position]
            if (!App.getInstance().isLogin) {
                ToastUtil.showToast("尚未登录,请先登录")
                ActivityJumpUtil.jumpToLogin()
            } else if (bean.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePack(bean.id, bean.title)
            } else if (bean.isLive) {
                ActivityJumpUtil.jumpToLiveCourse(bean.getId())
            } else {
                ActivityJumpUtil.jumpToVodCourse(bean.getId())
            }
        }
    }

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_home_course_list
    }

}
