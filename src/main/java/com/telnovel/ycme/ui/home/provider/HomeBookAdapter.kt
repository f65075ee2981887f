/*
 * Adapter for the book cells of the books section. Each cell loads its cover through
 * GlideManager's book-cover loader and shows the title, both taken from the HomeCourseBean that
 * the course lists also use.
 */
package com.telnovel.ycme.ui.home.provider

import com.telnovel.ycme.R
import com.telnovel.ycme.ui.home.HomeCourseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class HomeBookAdapter(data:MutableList<HomeCourseBean>) :BaseQuickAdapter<HomeCourseBean,BaseViewHolder>(
    R.layout.item_home_book_layout,data) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        GlideManager.showHomeBookCover(context,
            item.cover,
            holder.getView(R.id.item_book_cover));
        holder.setText(R.id.item_book_title,item.title)
    }
}
