/*
 * Binds each QuestionItem of an answer review list: its number, HTML stem, stem media, an option
 * list marking the chosen and correct answers, answer letters, and HTML analysis with its media.
 * The two-argument convert does a full bind and builds a fresh option adapter. The payload convert
 * only reapplies font sizes, redraws the stem and analysis HTML, and refreshes the existing option
 * adapter without rebuilding options or media. Every text size is a fixed sp base converted to
 * pixels plus the shared pixel offset QuestionFontSize.totalDelta.
 */
package com.quavonex.exam.ui.analysis

import android.annotation.SuppressLint
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.exam.OPTIONS_LETTER
import com.quavonex.exam.QuestionFontSize
import com.quavonex.exam.R
import com.quavonex.exam.Util
import com.quavonex.exam.network.QuestionItem
import com.quavonex.exam.network.QuestionOption
import com.quavonex.exam.view.MediaViewHelper
import kotlin.math.min

class AnalysisQuestionAdapter : BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_analysis_question) {

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuestionItem) {
        // The 16sp base is converted to pixels for the current density before the pixel delta is
        // added. For example, at density 2 with a totalDelta of 4 the size is 32 + 4 = 36px.
        val baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        holder.getViewOrNull<TextView>(R.id.item_question_index)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
            // index is zero-based, so index 0 is shown as "1.".
            text = StringUtil.format("%d.", item.index + 1)
        }

        val item_question_title = holder.getView<TextView>(R.id.item_question_title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        // The HTML render is posted to the view's queue, so it runs after this bind returns rather
        // than inside it.
        item_question_title.post {
            Util.showHtml(item.questionStem, item_question_title)
        }
        setupStemMedia(holder, item)
        val optionList = holder.getView<RecyclerView>(R.id.item_question_option_list)
        // A new option adapter is created on every full bind, so options from a recycled row are
        // never reused.
        val adapter = AnalysisQuestionOptionAdapter(
                item.showOptionContent
        )
        optionList.adapter = adapter
        // With no item animator, later notifyDataSetChanged calls on this list redraw without
        // change animations.
        optionList.itemAnimator = null
        // Option positions are matched as strings against the answer lists. For example, with
        // myAnswer ["0","2"] and correctAnswer ["2"], option 0 is selected only, option 2 is both
        // selected and right, and option 1 is neither.
        adapter.setList(item.option.mapIndexed { index, s ->
            val option = QuestionOption(s)
            if (item.myAnswer.contains(index.toString())) {
                option.isSelected = true
            }
            if (item.correctAnswer.contains(index.toString())) {
                option.isRightAnswer = true
            }
            return@mapIndexed option
        })
        showAnalysis(holder, item)
    }

    private fun setupStemMedia(helper: BaseViewHolder, item: QuestionItem) {
        val stemMediaContainer = helper.getView<FrameLayout>(R.id.stemMediaContainer)
        if (item.hasStemMedia) {
            val layoutParams = stemMediaContainer.layoutParams
            // The width is the list height scaled to 16:9 in integer pixels, capped at the
            // helper's maxWidth. For example, a height of 900 gives 1600, or maxWidth if that is
            // smaller. It changes only when the item has stem media.
            layoutParams.width =
                    min(
                            recyclerView.height * 16 / 9,
                            MediaViewHelper.getInstance().maxWidth
                    )
            stemMediaContainer.layoutParams = layoutParams
        }
        // The helper is called whether or not the item has media, and it receives the row's
        // absolute position.
        MediaViewHelper.getInstance().setupStem(stemMediaContainer, item, helper.absoluteAdapterPosition)
    }

    /**
     * This runs for partial updates. The payload contents are not read, so any payload triggers
     * the same refresh.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionItem, payloads: List<Any>) {
        val baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        holder.getViewOrNull<TextView>(R.id.item_question_index)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
            text = StringUtil.format("%d.", item.index + 1)
        }

        val item_question_title = holder.getView<TextView>(R.id.item_question_title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        item_question_title.post {
            Util.showHtml(item.questionStem, item_question_title)
        }
        val optionList = holder.getView<RecyclerView>(R.id.item_question_option_list)
        // The existing option rows are rebound so they pick up the new size, while the options
        // themselves stay as built in the full bind.
        optionList.adapter?.notifyDataSetChanged()
        // Answer and analysis labels use a 14sp base rather than the 16sp used for the stem.
        val subSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        holder.getViewOrNull<TextView>(R.id.answer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.analysis)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.correctAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.tvCorrectAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.myAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.tvMyAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
        }
        holder.getViewOrNull<TextView>(R.id.tvAnalysis)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + subSize)
            post { Util.showHtml(item.analysis ?: "", this) }
        }
    }

    /**
     * This fills the correct and chosen answer letters, then sizes every label, then renders the
     * analysis HTML after a post.
     */
    private fun showAnalysis(helper: BaseViewHolder, item: QuestionItem) {
        setupAnalysisMedia(helper, item)
        helper.setText(R.id.tvCorrectAnswer, numberToTag(item.correctAnswer))
                .setText(R.id.tvMyAnswer, numberToTag(item.myAnswer))
        val baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        helper.getViewOrNull<TextView>(R.id.answer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.analysis)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.correctAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.tvCorrectAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.myAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.tvMyAnswer)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
        }
        helper.getViewOrNull<TextView>(R.id.tvAnalysis)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestionFontSize.totalDelta + baseSize)
            post { Util.showHtml(item.analysis ?: "", this) }
        }
    }

    private fun setupAnalysisMedia(helper: BaseViewHolder, item: QuestionItem) {
        val analysisMediaContainer = helper.getView<FrameLayout>(R.id.analysisMediaContainer)
        // The analysis container is sized with the same rule as the stem container and under the
        // same hasStemMedia flag.
        if (item.hasStemMedia) {
            val layoutParams = analysisMediaContainer.layoutParams
            layoutParams.width =
                    min(
                            recyclerView.height * 16 / 9,
                            MediaViewHelper.getInstance().maxWidth
                    )
            analysisMediaContainer.layoutParams = layoutParams
        }
        MediaViewHelper.getInstance().setupAnalysis(analysisMediaContainer, item, helper.absoluteAdapterPosition)
    }

    //0,1,2 -> ABC
    private fun numberToTag(list: List<String>?): String {
        // Null and empty lists both give this fixed label instead of letters.
        if (list.isNullOrEmpty()) {
            return "未作答"
        }
        val sb = StringBuilder()
        // The numbers are sorted as strings, so "10" comes before "2". For example, ["2","0"]
        // becomes the letters at indices 0 and 2, in that order. Entries that are not integers are
        // logged and skipped.
        for (number in list.sorted()) {
            try {
                sb.append(OPTIONS_LETTER[Integer.parseInt(number)])
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return sb.toString()
    }

}
