/*
 * Each call lowers the activity's remainShareCount by one, with no clamping.
 */
package com.quavonex.exam.ui.question

internal class ShareRemainDecrementAction( private val activity: ExamQuestionActivity) : () -> Unit{
    override fun invoke() {

        activity.remainShareCount = activity.remainShareCount - 1
    }

}
