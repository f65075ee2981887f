/*
 * Draws the answer-card grid, numbering each cell by its adapter position and tracking which cell
 * is current. Each bind resets a cell to the unanswered style, then switches it to the answered
 * style when userAnswer is not empty. It then shows the mark view from isMarked and sets the
 * current-question foreground. A disabled item overrides all of that last. setCurrent redraws only
 * the old and new current cells.
 */
package com.quavonex.exam.ui.question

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

/**
 * 答题卡适配器
 */
class ExamAnswerCardAdapter : BaseQuickAdapter<AnswerCardItem, BaseViewHolder>(R.layout.item_exam_answer_card) {

    /**
     * Adapter position of the highlighted cell; convert compares each holder's position against it
     * to choose the foreground.
     */
    var currentIndex = 0

    /**
     * The previous cell is always redrawn, and the new index is stored and redrawn only when it
     * differs; for example, going from 2 to 5 rebinds 2 and then 5, while setCurrent(2) just
     * refreshes 2.
     */
    fun setCurrent(index: Int) {
        notifyItemChanged(currentIndex)
        if(currentIndex!=index){
            currentIndex=index
            notifyItemChanged(index)
        }
    }

    /**
     * The text colour and background are reset first because holders are recycled, so a reused
     * cell does not keep an earlier answered or disabled look.
     */
    override fun convert(holder: BaseViewHolder, item: AnswerCardItem) {
        holder.getView<TextView>(R.id.item_exam_answer_card).apply {
            text = StringUtil.format("%d", holder.absoluteAdapterPosition + 1)
            setTextColor(Color.parseColor("#1D2023"))
            setBackgroundResource(R.drawable.ic_unanswered_question)
        }
        if (item.userAnswer.isNotEmpty()) {
            holder.getView<TextView>(R.id.item_exam_answer_card).apply {
                setTextColor(Color.WHITE.toInt())
                setBackgroundResource(R.drawable.ic_answered_question)
            }

        }
        holder.setVisible(R.id.item_exam_answer_mark_view, item.isMarked)
        holder.getView<FrameLayout>(R.id.root).foreground = if (holder.absoluteAdapterPosition == currentIndex)
            ContextCompat.getDrawable(context, R.drawable.ic_current_exam_question) else
            ColorDrawable(Color.parseColor("#00000000"))
        // This check runs last so a disabled cell loses the answered style, the mark and the
        // current-question highlight.
        if(!item.isEnable){
            holder.getView<TextView>(R.id.item_exam_answer_card).apply {
                setTextColor(Color.parseColor("#1D2023"))
                setBackgroundResource(R.drawable.ic_answered_disable)
            }
            holder.setVisible(R.id.item_exam_answer_mark_view, false)

            holder.getView<FrameLayout>(R.id.root).foreground =
                ColorDrawable(Color.parseColor("#00000000"))
        }

    }
}
