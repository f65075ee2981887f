/*
 * Does the same part switch as the scroll action, setting the part index, submitting and showing
 * the model, then selecting the card cell, but it does not scroll.
 */
package com.quavonex.exam.ui.question

internal class SetListenerSelectAction(
    private val activity: ExamQuestionActivity,
    private val targetModelIndex: Int,
    private val index: Int
) : () -> Unit{
    override fun invoke() {
        activity.currentQuestionPartIndex = activity.modelList[targetModelIndex].questionPartIndex
        activity.submitPart()
        activity.showData(targetModelIndex)
        activity.selectAnswerCardItem(index)
    }

}
