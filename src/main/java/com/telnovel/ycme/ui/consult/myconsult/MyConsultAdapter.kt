/*
 * Binds each QuestionItem to an item_my_consult row. Through LoadMoreModule it also exposes the
 * load-more footer that MyConsultFragment drives for paging.
 */
package com.telnovel.ycme.ui.consult.myconsult

import android.widget.ImageView
import com.telnovel.ycme.R
import com.telnovel.ycme.ui.consult.questionlib.QuestionItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class MyConsultAdapter(data: MutableList<QuestionItem>) : BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_my_consult,
        data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        GlideManager.showImage(context, item.iconUrl, holder.getView<ImageView>(R.id.item_my_consult_icon))
        // Rows are recycled, so every field is set on each bind. The title is made gone, and so
        // removed from the layout, when it is null or empty. The reply dot uses setVisible, so
        // when hidden it still keeps its space.
        holder
                .setText(R.id.item_my_consult_category, item.category)
                .setText(R.id.item_my_consult_title, item.title)
                .setGone(R.id.item_my_consult_title, item.title.isNullOrEmpty())
                .setText(R.id.item_my_consult_content, item.content)
                .setText(R.id.item_my_consult_time, item.date)
                .setVisible(R.id.item_my_consult_reply_dot, item.hasReplied())
                .setText(R.id.item_my_consult_reply_state_text, item.replyText)
                .setTextColor(R.id.item_my_consult_reply_state_text, item.replyTextColor)
    }

}
