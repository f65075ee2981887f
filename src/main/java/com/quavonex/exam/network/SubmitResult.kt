package com.quavonex.exam.network

/**
 * @param: recordId 记录id
 */
data class SubmitResult(
    val recordId: Int?
)
