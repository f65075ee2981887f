package com.quavonex.exam.network

/**
 * @param: content 选项内容
 * @param: isRightAnswer false-错误，true-正确
 * @param: isSelected 是否选中
 */
class QuestionOption(
    val content: String,
    var isRightAnswer: Boolean = false,
    var isSelected: Boolean = false
)
