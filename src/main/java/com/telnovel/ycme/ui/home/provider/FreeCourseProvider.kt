/*
 * Binds the free-course section of the home page, showing a FreeCourseAdapter in a grid of 2
 * columns on phones and portrait tablets and 4 on landscape tablets. Clicks are handled as in the
 * course section: logged-out users get a toast and the login screen, and others go to a
 * course-pack, live or on-demand page.
 */
package com.telnovel.ycme.ui.home.provider

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.HomeSectionBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils

class FreeCourseProvider : BaseItemProvider<HomeSectionBean>() {
    /**
     * Called on each bind, so a new adapter is built over the section's list every time.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSectionBean,) {
        helper.setText(R.id.item_home_course_title,item.title)
        val courseList = item.getCourseList()
        val homeCourseAdapter = FreeCourseAdapter(courseList)
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_course_recycler_view)
        //网格布局
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Example: a landscape tablet gives 4 columns, so 6 free courses fill one row of 4 and a
        // second row of 2.
        if (Utils.isPad(context)){
            var layoutManager:RecyclerView.LayoutManager?=null
            val config = context.resources.configuration
            if(config.orientation==Configuration.ORIENTATION_LANDSCAPE){//landscape横向
                layoutManager=GridLayoutManager(context,4)
            }else{
                layoutManager=GridLayoutManager(context,2)
            }
            recyclerView.layoutManager=layoutManager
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

    /**
     * View type 6 keys this provider in the multi-type adapter and must stay distinct from 1 and
     * 5.
     */
    override val itemViewType: Int get() {
        return 6
    }

    override val layoutId: Int get() {
        return R.layout.item_home_course_list
    }

}
