/*
 * Binds one answer option per row of the review screen. Each row gets a tag taken from
 * OPTIONS_LETTER by row position, and its content is either the option's HTML or just that letter.
 * Its icon marks right answers, wrongly chosen ones, and untouched ones. Both texts use a 14sp
 * base plus the shared font delta.
 */
package com.quavonex.exam.ui.analysis

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.exam.OPTIONS_LETTER
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.Util
import com.quavonex.exam.network.QuestionOption

class AnalysisQuestionOptionAdapter(private val showOptionContent: Boolean) :
        BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.item_exam_question_option) {

    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        // The letter comes from the row's adapter position, so the list order must match the
        // option order of the question.
        holder.setText(R.id.item_option_tag, OPTIONS_LETTER[holder.absoluteAdapterPosition] + "、")
        val baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        holder.getView<TextView>(R.id.item_option_tag).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        val item_option_content = holder.getView<TextView>(R.id.item_option_content).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        if (showOptionContent) {
            item_option_content.post {
                Util.showHtml(item.content, item_option_content)
            }
        } else {
            item_option_content.text = OPTIONS_LETTER[holder.absoluteAdapterPosition]
        }
        holder.getView<ImageView>(R.id.item_option_icon).apply {
            // The icon is reset first so a recycled row drops its old mark. A right answer takes
            // precedence over selection, so a correctly chosen option shows the correct icon.
            setImageResource(R.drawable.exam_option_uncheck_icon)
            if (item.isRightAnswer) {
                setImageResource(R.drawable.correct_answer)
            } else if (item.isSelected) {
                setImageResource(R.drawable.answered_wrong)
            }
        }
    }

}
