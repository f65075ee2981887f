/*
 * Loads the user's course study records and practice records and exposes them to observers as
 * read-only LiveData backed by private mutable fields. loadData requests page 1 of both lists.
 * Each request is subscribed on the io scheduler, and each callback publishes through postValue.
 * The failure paths also post values, but the course path leaves totalDuration unchanged.
 */
package com.telnovel.ycme.ui.person.records

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.network.model.CourseStudyRecord
import com.telnovel.ycme.network.model.PracticeRecordResult
import com.telnovel.ycme.network.model.PracticeStudyRecord
import com.telnovel.ycme.network.model.StudyRecordsResult
import com.quavonex.common.network.ResultObserver

import io.reactivex.schedulers.Schedulers

class StudyRecordsViewModel:BaseViewModel() {
    private val _totalDuration=MutableLiveData<String>()
    val totalDuration:LiveData<String> = _totalDuration

    private val _courseList=MutableLiveData<List<CourseStudyRecord>>()
    val courseList:LiveData<List<CourseStudyRecord>> = _courseList

    private val _practiceList=MutableLiveData<List<PracticeStudyRecord>>()
    val practiceList:LiveData<List<PracticeStudyRecord>> = _practiceList
    
    private val _totalCount=MutableLiveData<String>()
    val totalCount:LiveData<String> = _totalCount
    fun loadData(){
        loadCourseList(1)
        loadPracticeList(1)
    }
    /**
     * No observeOn is set, so the callbacks may run on a background thread; postValue is used
     * because setValue throws when called off the main thread.
     */
    fun loadCourseList(pageIndex:Int){
        api.getStudyRecords(pageIndex,3).subscribeOn(Schedulers.io())
            .subscribe(object :ResultObserver<StudyRecordsResult>(){
                override fun onSuccess(data: StudyRecordsResult?) {
                    // A null result or a missing field falls back to the "0秒" text and an empty
                    // list, so observers never receive null.
                    _totalDuration.postValue(data?.studyTime?:"0秒")
                    _courseList.postValue(data?.studyCourseList?: ArrayList())
                }
                // Only the list is cleared on failure; totalDuration keeps its previous value, or
                // stays unset if nothing has loaded yet.
                override fun onFail(msg: String) {
                    _courseList.postValue(ArrayList())
                }

            })
    }
    fun loadPracticeList(pageIndex:Int){
        api.getPracticeRecords(pageIndex,3).subscribeOn(Schedulers.io())
            .subscribe(object :ResultObserver<PracticeRecordResult>(){
                override fun onSuccess(data: PracticeRecordResult?) {
                    _totalCount.postValue(data?.practiceCount?:"0道")
                    _practiceList.postValue(data?.list?: ArrayList())
                }
                // Unlike the course request, a failure here also resets the count text to "0道".
                override fun onFail(msg: String) {
                    _totalCount.postValue("0道")
                    _practiceList.postValue(ArrayList())
                }

            })
    }
}
