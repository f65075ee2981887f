/*
 * Holds one answer, serialized into the upload and submit JSON payloads.
 */
package com.quavonex.exam.ui.question

data class Params(
    val questionId: Int,
    val userAnswer: ArrayList<String>,
    val score: Float,
    val result: Int
)
