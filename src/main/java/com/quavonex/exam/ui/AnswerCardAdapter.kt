/*
 * Renders the answer-card grid: each AnswerCardItem becomes a numbered cell whose text colour and
 * background follow its result code, and the cell at currentIndex gets a highlight foreground.
 * setCurrent moves that highlight by rebinding only the old and new cells.
 */
package com.quavonex.exam.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.R
import com.quavonex.exam.network.AnswerCardItem

class AnswerCardAdapter :
    BaseQuickAdapter<AnswerCardItem, BaseViewHolder>(R.layout.item_exam_answer_card, null) {

    /**
     * Adapter position of the highlighted cell; assigning it directly moves nothing on screen
     * until those cells are rebound.
     */
    var currentIndex = 0

    fun setCurrent(index: Int) {
        // Both the old and new positions are notified so the old cell drops its foreground and the
        // new one gains it; an unchanged index skips the work.
        if (currentIndex == index) return
        notifyItemChanged(currentIndex)
        currentIndex = index
        notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: AnswerCardItem) {
        val tvAnswerCard = holder.getView<TextView>(R.id.item_exam_answer_card)
        // Labels are 1-based: position 0 shows "1".
        tvAnswerCard.text = StringUtil.format("%d", holder.absoluteAdapterPosition + 1)
        // White is the default text colour; only result 0 overrides it.
        tvAnswerCard.setTextColor(Color.WHITE)
        when (item.result) {
            0 -> {
                tvAnswerCard.setTextColor(Color.parseColor("#1D2023"))
                tvAnswerCard.setBackgroundResource(R.drawable.ic_unanswered_question)
            }

            3 -> {
                tvAnswerCard.setBackgroundResource(R.drawable.ic_answered_correct)
            }

            1, 2 -> {
                tvAnswerCard.setBackgroundResource(R.drawable.ic_answered_wrong)
            }
        }

        holder.getView<FrameLayout>(R.id.root).foreground =
            if (holder.absoluteAdapterPosition == currentIndex) {
                ContextCompat.getDrawable(context, R.drawable.ic_current_exam_question)
            } else {
                ColorDrawable(Color.parseColor("#00000000"))
            }
    }
}
