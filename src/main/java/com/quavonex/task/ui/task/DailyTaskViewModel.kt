/*
 * Loads the daily task screen's data and exposes each result as read-only LiveData backed by a
 * private mutable field. Every load subscribes on the io scheduler with no observeOn, so the
 * callbacks run off the main thread and results are written with postValue. The loads are
 * independent of one another. The calendar load and the daily-task load each take a category id.
 */
package com.quavonex.task.ui.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.task.BaseViewModel
import com.quavonex.task.network.CountDownInfo
import com.quavonex.task.network.DailyTaskCategory
import com.quavonex.task.network.DailyTaskData
import com.quavonex.task.network.DailyTaskDataResult
import com.quavonex.task.network.Network

import io.reactivex.schedulers.Schedulers

class DailyTaskViewModel : BaseViewModel() {
    private val _countDownInfo = MutableLiveData<CountDownInfo>()
    val countDownInfo: LiveData<CountDownInfo>
        get() = _countDownInfo

    private val _categoryList = MutableLiveData<List<DailyTaskCategory>>()
    val categoryList: LiveData<List<DailyTaskCategory>>
        get() = _categoryList

    private val _calendarList = MutableLiveData<List<DayItem>>()
    val calendarList: LiveData<List<DayItem>>
        get() = _calendarList

    private val _dailyTaskData = MutableLiveData<DailyTaskData>()
    val dailyTaskData: LiveData<DailyTaskData>
        get() = _dailyTaskData

    private val _hasQuestion = MutableLiveData<Boolean>()
    val hasQuestion: LiveData<Boolean>
        get() = _hasQuestion

    /**
     * Fetches the count-down for the app's project. On failure null is posted, so observers of
     * countDownInfo must accept null.
     */
    fun loadData() {
        val app = App.getInstance()
        Network.getInstance().getTaskApi().getDailyTaskCountDownInfo(app.projectId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CountDownInfo>() {
                override fun onSuccess(result: CountDownInfo?) {
                    _countDownInfo.postValue(result)
                }

                override fun onFail(msg: String) {
                    _countDownInfo.postValue(null)
                }
            })
    }

    /**
     * A null payload is posted as an empty list. A failure posts nothing, so observers keep the
     * previous list.
     */
    fun loadCategoryList() {
        api.getDailyTaskCategory().subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<DailyTaskCategory>>() {
                override fun onSuccess(data: List<DailyTaskCategory>?) {
                    _categoryList.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * Requests the calendar for the app's project and the given category. A null result becomes an
     * empty list, and a failure leaves the last list in place.
     */
    fun loadTaskCalendar(taskCategoryId: Int) {
        val app = App.getInstance()
        Network.getInstance().getTaskApi().getTaskCalendar(app.projectId, taskCategoryId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<DayItem>>() {
                override fun onSuccess(result: List<DayItem>?) {
                    _calendarList.postValue(result ?: ArrayList())
                }

                override fun onFail(msg: String) {
                }
            })
    }

    fun loadDailyTaskData(taskCategoryId: Int, queryTime: String) {
        val app = App.getInstance()
        Network.getInstance().getTaskApi()
            .getDailyTaskData(app.projectId, taskCategoryId, queryTime)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<DailyTaskDataResult>() {
                override fun onSuccess(result: DailyTaskDataResult?) {
                    // Copies the wrapper's week onto the task so observers of dailyTaskData get it
                    // without the wrapper. If result is null, null is posted.
                    result?.task?.week = result?.week
                    _dailyTaskData.postValue(result?.task)
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * Any success posts true whatever the payload, and a failure posts its text to message
     * instead. As a result, hasQuestion only ever receives true.
     */
    fun checkQuestionTask(taskId: Int) {
        api.checkQuestionTask(taskId).subscribeOn(Schedulers.io()).subscribe(object : ResultObserver<Any>() {
            override fun onSuccess(data: Any?) {
                _hasQuestion.postValue(true)
            }

            override fun onFail(msg: String) {
                message.postValue(msg)
            }
        })
    }
}
