/*
 * Mutable display state for one question part: its position, labels, shared content, child
 * question ids and accumulated questions.
 */
package com.quavonex.exam.network

class ExamUIModel {
    var questionPartIndex: Int = 0
    var questionPartType: String = ""
    var questionPartDescription: String = ""
    var questionIndexRange: String = ""
    var commonContent: ArrayList<String> = arrayListOf()
    var childQuestionIdList: ArrayList<Int> = arrayListOf()
    val questionList: ArrayList<QuestionItem> = arrayListOf()

    /**
     * Questions keep the order in which they were added.
     */
    fun addQuestion(item: QuestionItem) {
        questionList.add(item)
    }
}
