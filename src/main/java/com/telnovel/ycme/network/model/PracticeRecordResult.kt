/*
 * Wraps practice records and renders count with the 道 suffix, so a null count gives "0道".
 */
package com.telnovel.ycme.network.model

data class PracticeRecordResult(val list:List<PracticeStudyRecord>?,private val count:Int?){
    val practiceCount:String
        get() {
            return "${count ?: 0}道"
        }
}
