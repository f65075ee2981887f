/*
 * Binds a home-page section of books. It sets the title, fills the nested RecyclerView with a
 * HomeBookAdapter over the section's course list, and picks the grid width from the device type
 * and orientation. Tapping a book sends a logged-out user to login; anyone else goes to the store
 * page at that entry's webUrl.
 */
package com.telnovel.ycme.ui.home.provider

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnovel.ycme.R
import com.telnovel.ycme.ui.ActivityJumpUtil
import com.telnovel.ycme.ui.home.HomeSectionBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.common.util.Utils

class BookProvider : BaseItemProvider<HomeSectionBean>(){
    /**
     * Runs on every bind, so the recycled row gets a fresh adapter and layout manager each time,
     * replacing whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSectionBean,) {
        helper.setText(R.id.item_home_course_title,item.title)
        val courseList = item.getCourseList()
        val homeBookAdapter = HomeBookAdapter(courseList)
        val recyclerView = helper.getView<RecyclerView>(R.id.item_home_course_recycler_view)
        recyclerView.adapter = homeBookAdapter
        //网格布局
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Tablets override the 4-column phone grid: 6 columns in landscape and 4 in portrait.
        if (Utils.isPad(context)){
            var layoutManager:RecyclerView.LayoutManager?=null
            val config = context.resources.configuration
            if(config.orientation==Configuration.ORIENTATION_LANDSCAPE){//landscape横向
                layoutManager=GridLayoutManager(context,6)
            }else{
                layoutManager=GridLayoutManager(context,4)
            }
            recyclerView.layoutManager=layoutManager
        }
        //事件点击
        homeBookAdapter.setOnItemClickListener { _, _, position ->
            if (!App.getInstance().isLogin) {
                ActivityJumpUtil.jumpToLogin(context)
            } else {
                val webUrl = item.courseList[position].webUrl
                ActivityJumpUtil.jumpToStore(context,webUrl)
            }
        }
    }

    /**
     * Returns 5. The multi-type adapter sends sections of this view type here, so it must differ
     * from the other providers' 1 and 6.
     */
    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.item_home_course_list
    }

}
