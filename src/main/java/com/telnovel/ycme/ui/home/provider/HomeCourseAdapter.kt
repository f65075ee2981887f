/*
 * Adapter for course rows. Each row shows the title, a free tag that is visible only when isFree
 * is true, the cover loaded by GlideManager, and the description text, which the free-course cells
 * leave out.
 */
package com.telnovel.ycme.ui.home.provider

import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.HomeCourseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class HomeCourseAdapter(data:MutableList<HomeCourseBean>) : BaseQuickAdapter<HomeCourseBean,BaseViewHolder>(
    R.layout.item_home_course_layout_2,data) {
    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        holder.setText(R.id.item_course_title, item.title)
                .setVisible(R.id.item_course_free_tag, item.isFree)
        GlideManager.showCourseCover(context, item.cover, holder.getView(R.id.item_course_cover))
        holder.setText(R.id.item_course_description,item.description)
    }

}
