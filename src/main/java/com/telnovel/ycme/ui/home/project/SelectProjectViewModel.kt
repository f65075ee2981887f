/*
 * Fetches the grouped project list on an IO thread and publishes either the result or the error
 * text through LiveData. Because no main-thread scheduler is applied, the callbacks use postValue.
 * A null success result is posted as is, and the activity's observer ignores it.
 */
package com.telnovel.ycme.ui.home.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class SelectProjectViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<ProjectListBean>>()
    val data: LiveData<List<ProjectListBean>>
        get() = _data

    fun loadData() {
        api.getProjectList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(data: List<ProjectListBean>?) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                }
            })
    }
}
