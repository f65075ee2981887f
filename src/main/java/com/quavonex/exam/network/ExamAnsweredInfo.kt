/*
 * Holds total, correct, incorrect and unanswered question counts for one exam.
 */
package com.quavonex.exam.network

data class ExamAnsweredInfo(val totalCount: Int,
                            val correctCount: Int,
                            val incorrectCount: Int,
                            val unansweredCount: Int)
