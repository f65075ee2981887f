package com.quavonex.exam.ui.question

import com.quavonex.exam.network.AnswerCardItem
import com.quavonex.exam.network.QuestionItem

object AnswerManager {
    val map = mutableMapOf<Int, AnswerCardItem>()
    private var countThreshold = 20
    /**
     * Null keeps the current threshold. Both maps are cleared either way, so any buffered answers
     * are dropped.
     */
    fun setCountThreshold(threshold:Int?){
        countThreshold = threshold?:countThreshold
        map.clear()
        tempMap.clear()
    }
    val tempMap = mutableMapOf<Int, AnswerCardItem>()
    var uploading=false
    fun add() {
    }
    fun change(){
    }
    fun addUserAnswer(question: QuestionItem) {
        addUserAnswer(
            AnswerCardItem(
                question.id,
                question.myAnswer,
                question.score ?: 0F,
                question.answerResult
            )
        )
    }

    // Answers already tracked in map are updated in place; others are buffered in tempMap until the threshold is reached
    private fun addUserAnswer(answer: AnswerCardItem) {
        // During an upload every answer goes to tempMap, even ones already in map, so map is not
        // changed mid-upload.
        if (uploading || !map.contains(answer.questionId))
            tempMap[answer.questionId] = answer
        else
            map[answer.questionId] = answer
        // With the default of 20, the 20th buffered answer moves all 20 into map in one step.
        if (tempMap.size >= countThreshold) {
            map.putAll(tempMap)
            tempMap.clear()

        }
    }

    fun removeUserAnswer(question: QuestionItem) {
        if (question.hasAnswered()) {
            addUserAnswer(question)
            return
        }

        // An entry already in map is overwritten with the cleared answer, also during an upload.
        // The buffered copy is dropped either way.
        tempMap.remove(question.id)
        if (map.contains(question.id)) {
            map[question.id] = AnswerCardItem(question.id, question.myAnswer, question.score ?: 0F, question.answerResult)
        }
    }

    fun needUpload(): Boolean {
        // Never true while an upload is running.
        return !uploading && map.size>=countThreshold
    }
    const val enableAutoUpload=true
}
