/*
 * Renders one answer option per row. The letter tag is taken from OPTIONS_LETTER by adapter
 * position, and the content shows either the option's HTML or the letter alone. The check icon
 * follows isSelected. The tag and content sizes are 14sp converted to pixels plus
 * QuestionFontSize.totalDelta, so they track the question text's font adjustments.
 */
package com.quavonex.exam.ui.question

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

class ExamQuestionOptionAdapter(private val showOptionContent: Boolean) : BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.item_exam_question_option) {

    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        // The label depends on position, so list order decides the letters, and the position must
        // be within OPTIONS_LETTER.
        holder.setText(R.id.item_option_tag, OPTIONS_LETTER[holder.absoluteAdapterPosition] + "、")

        // 设置选项标签字体大小
        val baseFontSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics
        )
        holder.getView<TextView>(R.id.item_option_tag).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            baseFontSize + QuestionFontSize.totalDelta
        )

        // 设置选项内容
        holder.getView<TextView>(R.id.item_option_content).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + QuestionFontSize.totalDelta)
            if(showOptionContent){
                post { Util.showHtml(item.content, this) }
            }else{
                // Without content, the row repeats the letter in place of the option text.
                text=OPTIONS_LETTER[holder.absoluteAdapterPosition]
            }
        }

        // 设置选中状态
        holder.getView<ImageView>(R.id.item_option_icon).apply {
            // The icon is reset to unchecked first because holders are recycled, and it is then
            // replaced only for selected options.
            setImageResource(R.drawable.exam_option_uncheck_icon)
            if(item.isSelected){
                setImageResource(R.drawable.exam_option_checked_icon)
            }
        }

    }
}
