/*
 * One exam part, with its name, optional description and questions.
 */
package com.quavonex.exam.network

data class ExamPartItem(
    val id: Int,
    val partName: String,
    val partDescription: String?,
    val questionList: List<QuestionItem>
)
