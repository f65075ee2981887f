/*
 * Wraps the exam catalogue response, reading the nodes from the JSON records field.
 */
package com.quavonex.exam.network

import com.google.gson.annotations.SerializedName

data class ExamListResult(@SerializedName("records") val list: List<ExamNode>)
