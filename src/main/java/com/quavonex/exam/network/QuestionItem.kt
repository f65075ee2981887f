/*
 * Holds one exam question with its options, standard answer and the user's editable answer list,
 * and grades that answer. Every answer edit except removal goes through myAnswer, which creates
 * and stores the list on first use, so answerResult and hasAnswered read the same state. Media
 * getters fall back to a default-constructed MediaInfo.
 */
package com.quavonex.exam.network

data class QuestionItem(
    val id: Int,//题目Id
    val medicalQuestionType: String?,//题型
    val analysis: String?,//解析
    val content: String?,//题干
    val stem: String?,//备用题干
    val standardAnswer: List<String>?,//标准答案
    var userAnswer: ArrayList<String>?,//用户答案
    val option: List<String>,//题目选项
    val selfRelate: List<Int>?,//相关题目
    val score: Float?,//分值
    val contentMediaVo: MediaInfo? = null,//题干视频
    val analysisMediaVo: MediaInfo? = null//解析视频
) {
    var stemVideoInfo: QuestionVideoInfo? = null//题干视频播放信息
    var analysisVideoInfo: QuestionVideoInfo? = null//解析视频播放信息
    var index: Int = 0

    /**
     * Joins id, the word stem and the media vid, so the stem and analysis videos of one question
     * get different keys.
     */
    val stemVideoViewKey: String
        get() = "${id}stem${stemMediaInfo.vid}"

    val analysisVideoViewKey: String
        get() = "${id}analysis${analysisMediaInfo.vid}"

    val questionStem: String
        get() = content ?: ""

    /**
     * A null type gives false; otherwise true unless the lowercased type contains "b".
     */
    val showOptionContent: Boolean
        get() = medicalQuestionType?.lowercase()?.contains("b")?.not() ?: false

    val isMultiChoice: Boolean get() = medicalQuestionType?.lowercase()?.contains("x") ?: false

    /**
     * 正确答案
     */
    val correctAnswer: List<String> get() = standardAnswer ?: listOf()

    /**
     * Storing the new list in userAnswer lets later edits persist.
     */
    val myAnswer: ArrayList<String> get() {
        return userAnswer ?: arrayListOf<String>().apply {
            userAnswer = this
        }
    }

    /**
     * Replaces every selection: after changeAnswer("A") the list is exactly ["A"].
     */
    fun changeAnswer(optionIndex: String) {
        myAnswer.apply {
            clear()
            add(optionIndex)
        }
    }

    fun addAnswer(optionIndex: String) {
        myAnswer.add(optionIndex)
    }

    fun removeAnswer(optionIndex: String) {
        // Uses userAnswer directly, so no list is created when none exists.
        userAnswer?.remove(optionIndex)
    }

    val answerResult: Int get() {
        //0:未作答；1:错误；2:部分正确；3:正确
        return when {
            userAnswer.isNullOrEmpty() -> {
                0
            }

            // More picks than standard answers is always wrong; a null standard counts as size 0.
            myAnswer.size > (standardAnswer?.size ?: 0) -> {
                1
            }

            else -> {
                // With standard [A, C]: the answer [A] gives 2, [A, C] gives 3, and [A, B] gives
                // 1.
                val isError = myAnswer.any {
                    correctAnswer.contains(it).not()
                }
                if (myAnswer.size == correctAnswer.size) {
                    if (isError) 1 else 3
                } else {
                    if (isError) 1 else 2
                }
            }
        }
    }

    fun hasAnswered(): Boolean {
        // A list holding only empty strings counts as not answered here, while answerResult grades
        // it.
        return if (userAnswer.isNullOrEmpty()) {
            false
        } else {
            userAnswer?.any {
                it.isNotEmpty()
            } ?: false
        }
    }

    val hasStemMedia: Boolean
        get() = !contentMediaVo?.vid.isNullOrEmpty()

    val stemMediaInfo: MediaInfo get() = contentMediaVo ?: MediaInfo()

    val hasAnalysisMedia: Boolean
        get() = !analysisMediaVo?.vid.isNullOrEmpty()

    val analysisMediaInfo: MediaInfo get() = analysisMediaVo ?: MediaInfo()
}
