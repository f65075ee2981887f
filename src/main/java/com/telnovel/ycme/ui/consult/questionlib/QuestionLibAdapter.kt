/*
 * Binds each QuestionItem into an item_question_lib row by loading its icon through GlideManager
 * and filling the text views from the item's fields. LoadMoreModule lets the owning screen attach
 * load-more paging to this same list.
 */
package com.telnovel.ycme.ui.consult.questionlib

import android.widget.ImageView

import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager

class QuestionLibAdapter(data: MutableList<QuestionItem>) :
    BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_question_lib, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        GlideManager.showImage(context, item.iconUrl, holder.getView<ImageView>(R.id.item_question_lib_icon))
        // The reply dot's visibility follows hasReplied(). The reply text and its colour come from
        // the item as they are, so the item decides how each reply state looks.
        holder.setText(R.id.item_question_category, item.category)
            .setText(R.id.item_question_content, item.content)
            .setText(R.id.item_question_date, item.date)
            .setVisible(R.id.item_question_dot, item.hasReplied())
            .setText(R.id.item_question_reply_state_text, item.replyText)
            .setTextColor(R.id.item_question_reply_state_text, item.replyTextColor)
    }
}
