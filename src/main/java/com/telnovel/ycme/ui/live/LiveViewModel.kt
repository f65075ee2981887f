/*
 * Fetches the live-course list for the current project on each loadData call and splits it into
 * three LiveData streams: on-air, upcoming and recorded courses. The request runs on the io
 * scheduler, so results are delivered with postValue, which can be called off the main thread.
 */
package com.telnovel.ycme.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class LiveViewModel : BaseViewModel(){

    private val _livingList = MutableLiveData<List<LiveCourse>>()
    val livingList: LiveData<List<LiveCourse>> = _livingList

    private val _forecastList = MutableLiveData<List<LiveCourse>>()
    val forecastList: LiveData<List<LiveCourse>> = _forecastList

    private val _recordList = MutableLiveData<List<LiveCourse>>()
    val recordList: LiveData<List<LiveCourse>> = _recordList

    fun loadData(){

       api.getLiveList(App.getInstance().getProjectId())
               .subscribeOn(Schedulers.io())
               .subscribe(object : ResultObserver<LiveListResult>(){
                   // On failure, all three streams get empty lists, the same result onSuccess
                   // gives for null data or null lists, so observers get a value in every outcome.
                   override fun onFail(msg: String) {
                       _livingList.postValue(ArrayList())
                       _forecastList.postValue(ArrayList())
                       _recordList.postValue(ArrayList())
                   }

                   override fun onSuccess(data: LiveListResult?) {
                       _livingList.postValue(data?.livingList ?: ArrayList())
                       _forecastList.postValue(data?.forecastList ?: ArrayList())
                       _recordList.postValue(data?.recordList ?: ArrayList())
                   }

               })
    }
}
