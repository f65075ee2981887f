/*
 * Holds one exam's session details as nullable server fields. The start and end times are parsed
 * with TimeUtils.string2Millis and compared against the device clock on every read. The text
 * getters turn null into an empty string for display.
 */
package com.quavonex.exam.network

import com.blankj.utilcode.util.TimeUtils

data class ExamInfo(val duration: String?,
                    val limitTime: Int?,
                    val userName: String?,
                    val examinationNumber: String?,
                    val majorName: String?,
                    val examinationName: String?,
                    val unitName: String?,
                    val startTime: String?,
                    val endTime: String?) {
    /**
     * A missing startTime counts as not started, so the exam is unavailable; a missing endTime
     * never finishes it.
     */
    val available: Boolean
        get() = hasStarted && !hasFinished

    val hasStarted: Boolean
        get() = startTime?.let { TimeUtils.string2Millis(it) <= System.currentTimeMillis() }
            ?: false

    /**
     * Milliseconds until the start, negative once it has passed; for example, a start 5000 ms
     * ahead gives 5000. It is 0 when startTime is null.
     */
    val countDownTime: Long
        get() = startTime?.let { TimeUtils.string2Millis(it) - System.currentTimeMillis() }
            ?: 0

    val hasFinished: Boolean
        get() = endTime?.let { TimeUtils.string2Millis(it) <= System.currentTimeMillis() }
            ?: false

    val name: String
        get() = userName.orEmpty()
    val examNumber: String
        get() = examinationNumber.orEmpty()
    val examMajor: String
        get() = majorName.orEmpty()
    val examName: String
        get() = examinationName.orEmpty()
    val examUnit: String
        get() = unitName.orEmpty()
    val examTime: String
        get() = limitTime.toString()
    val answeredTime: String
        get() = duration.orEmpty()
}
