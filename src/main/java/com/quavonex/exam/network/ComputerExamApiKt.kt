@file:JvmName("ComputerExamApiKt")

package com.quavonex.exam.network

const val EXAM_LIST = "medicalExamination/getExaminationQuestionCatalog"
const val EXAM_INFO = "medicalExamination/getExamineUserInfo"
const val QUESTION_LIST = "medicalExamination/getExaminationQuestion"
