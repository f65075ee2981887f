/*
 * Fetches one page of live courses for the project id held by App, ten per page, subscribing on
 * the IO scheduler, and posts the page's list to data or the failure text to the inherited
 * message.
 */
package com.telnovel.ycme.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class LiveCourseViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<LiveCourse>>()
    val data: LiveData<List<LiveCourse>> get() = _data

    fun loadData(pageIndex: Int) {
        api.getLiveCourseList(
            App.getInstance().projectId,
            pageIndex,
            10
        ).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<LiveCourseResult>() {
                override fun onSuccess(result: LiveCourseResult?) {
                    // A null result posts null, which the fragment treats as a page with no items.
                    _data.postValue(result?.list)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }
}
