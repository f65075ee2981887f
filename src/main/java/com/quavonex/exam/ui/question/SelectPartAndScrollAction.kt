/*
 * Switches the activity to a target model's question part when invoked. It sets the part index
 * from that model before calling submitPart and showData, then scrolls to the question and selects
 * the answer card cell.
 */
package com.quavonex.exam.ui.question

import androidx.recyclerview.widget.LinearLayoutManager
import com.quavonex.exam.network.AnswerCardItem

internal class SelectPartAndScrollAction(
    private val activity: ExamQuestionActivity,
    private val targetModelIndex: Int,
    private val item: AnswerCardItem,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // 切换part
        activity.currentQuestionPartIndex = activity.modelList[targetModelIndex].questionPartIndex
        activity.submitPart()
        activity.showData(targetModelIndex)
        (activity.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(item.questionIndexInUIModel, 0)
        activity.selectAnswerCardItem(position)
    }
}
