/*
 * Holds yesterday's study summary and renders its duration, read as seconds, as hour, minute and
 * second text.
 */
package com.telnovel.ycme.network.model

import android.text.format.DateUtils

data class StudyRecordsResult(
    val yesterdayStudyCourseProgress:Double?,//	昨日累计学习时长
    val studyCourseList:List<CourseStudyRecord>?//	昨日学习列表
) {


    //学习时长
    val studyTime:String
        get() {
            // For 3725, "1:02:05" becomes "1时02分05秒". For 125, "02:05" has no second colon, so
            // lastIndexOf gives -1 and the result is "02分05秒".
            var time= DateUtils.formatElapsedTime(yesterdayStudyCourseProgress?.toLong() ?: 0)
            val minute = time.lastIndexOf(":")
            time= time.replaceRange(minute,minute+1,"分").toString()
            val hour = time.lastIndexOf(":")
            if (hour > 0){
                time= time.replaceRange(hour,hour+1,"时").toString()
            }
            return "${time}秒"
        }


}
