/*
 * Binds each answer card item to a numbered cell whose background shows its result. A result of 3
 * gets the correct background, 0 gets the unanswered one, and any other value gets the incorrect
 * one.
 */
package com.quavonex.exam.ui.result

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.R
import com.quavonex.exam.network.AnswerCardItem

class SubmitResultAdapter :
    BaseQuickAdapter<AnswerCardItem, BaseViewHolder>(R.layout.item_answer_result) {

    override fun convert(holder: BaseViewHolder, item: AnswerCardItem) {
        // The number is the position plus one. The text is reset to white on every bind, so a
        // recycled cell never keeps the unanswered colour; only the 0 branch overrides it.
        holder.setText(
            R.id.item_answer_card_number,
            StringUtil.format("%d", holder.absoluteAdapterPosition + 1)
        ).setTextColorRes(R.id.item_answer_card_number, R.color.white)
        when (item.result) {
            3 -> holder.setBackgroundResource(
                R.id.item_answer_card_number,
                R.drawable.item_answer_correct_bg
            )

            0 -> holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color)
                .setBackgroundResource(
                    R.id.item_answer_card_number,
                    R.drawable.item_unanswered_bg
                )

            else -> holder.setBackgroundResource(
                R.id.item_answer_card_number,
                R.drawable.item_answer_incorrect_bg
            )
        }
    }

}
