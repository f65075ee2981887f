/*
 * Holds one question's answer-card entry from the server, plus mutable UI position and
 * marked/enabled flags.
 */
package com.quavonex.exam.network

import java.io.Serializable

data class AnswerCardItem(val questionId: Int,
                          val userAnswer: ArrayList<String>,
                          val score: Float,
                          val result: Int) : Serializable {
    var uiModelIndex: Int = 0
    var questionIndexInUIModel: Int = 0
    /**
     * Counts as answered once the answer list has any entry.
     */
    val hasAnswered: Boolean
        get() = userAnswer.isNotEmpty()
    var isMarked = false
    var isEnable = true
}
