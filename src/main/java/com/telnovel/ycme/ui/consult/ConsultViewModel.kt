/*
 * Fetches consult data in the background and exposes it to the fragment as LiveData.
 */
package com.telnovel.ycme.ui.consult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class ConsultViewModel : BaseViewModel() {
    //MutableLiveData可以使用setValue()和postValue()函数修改value
    private val _data = MutableLiveData<ConsultData>()

    //获得data响应数据
    val data: LiveData<ConsultData>
        get() = _data

    /**
     * Runs the api.consultData request on the io scheduler. Results are posted with postValue
     * because the callbacks may not run on the main thread. A failure posts null data and sends
     * its text through message.
     */
    fun loadData() {
        api.consultData.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ConsultData>() {
                override fun onSuccess(data: ConsultData?) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }
}
