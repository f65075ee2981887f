/*
 * Binds each RelatedQuestion's content and time into the two text views of item_related_question,
 * using the list given to the constructor as the adapter's data.
 */
package com.telnovel.ycme.ui.consult.myconsult.detail

import com.telnovel.ycme.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RelatedQuestionAdapter(data: MutableList<RelatedQuestion>) : BaseQuickAdapter<RelatedQuestion, BaseViewHolder>(R.layout.item_related_question, data) {

    override fun convert(holder: BaseViewHolder, item: RelatedQuestion) {
        holder.setText(R.id.item_related_question_content, item.content)
            .setText(R.id.item_related_question_time, item.time)
    }
}
