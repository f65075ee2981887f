/*
 * Fetches gift packs on the io scheduler each time loadData is called. It splits the response into
 * received and unreceived LiveData, and result signals that the request has finished. The
 * callbacks may run off the main thread, so every value is set with postValue.
 */
package com.telnovel.ycme.ui.gift.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.network.model.GiftPack
import com.telnovel.ycme.network.model.GiftPackResult
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class GiftListViewModel : BaseViewModel() {
    private val _result = MutableLiveData<String>()
    val result: LiveData<String> = _result
    private val _receivedList = MutableLiveData<List<GiftPack>>()
    val receivedList: LiveData<List<GiftPack>> = _receivedList
    private val _unreceivedList = MutableLiveData<List<GiftPack>>()
    val unreceivedList: LiveData<List<GiftPack>> = _unreceivedList

    fun loadData() {
        api.getGiftPackList().subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<GiftPackResult>() {
                override fun onSuccess(data: GiftPackResult?) {
                    // A null response becomes two empty lists, so observers still receive a value
                    // and leave their loading state.
                    _receivedList.postValue(data?.receivedList ?: ArrayList())
                    _unreceivedList.postValue(data?.unreceivedList ?: ArrayList())
                    // result gets an empty string on both success and failure, so it only marks
                    // completion.
                    _result.postValue("")
                }

                override fun onFail(msg: String) {
                    // On failure the lists get no new value, and msg is not passed on to
                    // observers.
                    _result.postValue("")
                }

            })
    }
}
