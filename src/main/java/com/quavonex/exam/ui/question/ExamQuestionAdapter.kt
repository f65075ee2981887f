/*
 * Binds each exam question: its number and stem text, its stem media and a nested option list.
 * Option text sizes come from a 16sp base plus the shared QuestionFontSize.totalDelta. Taps on
 * options update the QuestionItem's answer, report the question to AnswerManager and then post an
 * event carrying the question id. The payload variant of convert refreshes the text and redraws
 * the existing option adapter. It does not rebuild the options or touch the media.
 */
package com.quavonex.exam.ui.question

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.Util
import com.quavonex.exam.network.QuestionItem
import com.quavonex.exam.network.QuestionOption
import com.quavonex.exam.view.MediaViewHelper

/**
 * 考试题目列表适配器
 */
class ExamQuestionAdapter : BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_exam_question) {

    /**
     * A full bind converts 16sp to pixels and adds totalDelta, so the number and the stem always
     * scale together.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        // 计算基础字体大小
        var baseFontSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        )

        // 设置题目序号
        holder.getViewOrNull<TextView>(R.id.item_question_index)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + QuestionFontSize.totalDelta)
            text = StringUtil.format("%d.", item.index + 1)
        }

        // 设置题目主干
        holder.getView<TextView>(R.id.item_question_title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + QuestionFontSize.totalDelta)
            // showHtml is queued on the view with post, so it runs after this bind returns rather
            // than inside it.
            post { Util.showHtml(item.questionStem, this) }
        }

        // 设置题目媒体内容
        setupStemMedia(holder, item)

        // 设置选项
        holder.getView<RecyclerView>(R.id.item_question_option_list).apply {
            // Each full bind creates a new option adapter, and showOptionContent decides whether
            // options show their text or only their letters.
            val optionAdapter = ExamQuestionOptionAdapter(item.showOptionContent)
            this.adapter = optionAdapter
            // With no item animator, the notifyItemChanged calls on a tap swap the check icon
            // without a change animation.
            this.itemAnimator = null
            var optionList = arrayListOf<QuestionOption>()
            // An option starts selected when myAnswer contains its index as a string; for example,
            // the third option is selected when myAnswer contains "2".
            item.option.forEachIndexed { index, option ->
                optionList.add(QuestionOption(option).apply {
                    if (item.myAnswer.contains(index.toString())) {
                        isSelected = true
                    }
                })
            }
            optionAdapter.setOnItemClickListener { _, _, position ->
                val oldItem = optionAdapter.getItem(position)
                // In single choice, tapping the option that is already selected does nothing.
                // Otherwise the previously selected option is cleared and redrawn, and the tapped
                // one is selected. changeAnswer then replaces the answer with this position.
                if (!item.isMultiChoice) {
                    if (oldItem.isSelected) {
                        return@setOnItemClickListener
                    }
                    optionAdapter.data.firstOrNull {
                        it.isSelected
                    }?.apply {
                        isSelected = false
                        optionAdapter.notifyItemChanged(optionAdapter.getItemPosition(this))
                    }
                    oldItem.isSelected = !oldItem.isSelected
                    item.changeAnswer(position.toString())
                    // AnswerManager either updates a tracked entry or buffers the answer until its
                    // threshold is reached.
                    AnswerManager.addUserAnswer(item)
                    optionAdapter.notifyItemChanged(position)
                } else {
                    // In multi choice, each tap toggles the option. A deselect goes through
                    // removeUserAnswer, which re-adds the question if hasAnswered still holds, and
                    // otherwise drops or clears its card entry.
                    if (oldItem.isSelected) {
                        oldItem.isSelected = false
                        item.removeAnswer(position.toString())
                        AnswerManager.removeUserAnswer(item)
                    } else {
                        oldItem.isSelected = true
                        item.addAnswer(position.toString())
                        AnswerManager.addUserAnswer(item)
                    }
                    optionAdapter.notifyItemChanged(position)
                }
                // Every tap that gets this far posts the event, so the single-choice early return
                // sends nothing.
                EventUtils.postEvent(item.id, "EVENT_QUESTION_OPTION_CLICKED")
            }
            optionAdapter.setList(optionList)
        }
    }

    /**
     * 设置题目媒体内容
     * 使用 MediaViewHelper 统一处理
     */
    private fun setupStemMedia(helper: BaseViewHolder, item: QuestionItem) {
        // When the stem has media, the container width is the smaller of the list height times
        // 16/9 and the helper's maxWidth; for example, a height of 900 gives 1600, capped at
        // maxWidth. When there is no media the width is left unchanged, but setupStem is still
        // called.
        val mediaContainer = helper.getView<FrameLayout>(R.id.mediaViewContainer)

        // 如果有媒体内容，设置容器宽度
        if (item.hasStemMedia) {
            val layoutParams = mediaContainer.layoutParams

            // 计算媒体容器宽度（16:9比例）
            val mediaWidth = minOf(
                recyclerView.height * 16 / 9,
                MediaViewHelper.getInstance().maxWidth
            )
            layoutParams.width = mediaWidth
            mediaContainer.layoutParams = layoutParams
        }

        // 使用 MediaViewHelper 设置题干媒体
        MediaViewHelper.getInstance().setupStem(mediaContainer, item, helper.absoluteAdapterPosition)
    }

    /**
     * This variant refreshes the fonts and the stem like a full bind. It skips setupStemMedia and
     * keeps the option adapter built earlier.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionItem, payloads: List<Any>) {
        // 计算基础字体大小
        var baseFontSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        )

        // 设置题目序号
        holder.getViewOrNull<TextView>(R.id.item_question_index)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + QuestionFontSize.totalDelta)
            text = StringUtil.format("%d.", item.index + 1)
        }

        // 设置题目主干
        holder.getView<TextView>(R.id.item_question_title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + QuestionFontSize.totalDelta)
            post { Util.showHtml(item.questionStem, this) }
        }

        // 设置选项
        holder.getView<RecyclerView>(R.id.item_question_option_list).adapter?.apply {
            // Redraws the existing QuestionOption objects as they are, so selection comes from
            // their isSelected flags rather than from reading myAnswer again.
            notifyDataSetChanged()

        }
    }
}
