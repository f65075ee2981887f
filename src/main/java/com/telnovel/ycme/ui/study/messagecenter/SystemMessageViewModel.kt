/*
 * Sends remove and mark-as-read requests for a batch of message ids. On success it posts the same
 * ids back through removeResult or readResult so observers can update those entries. The ids go to
 * the server as a Gson JSON array such as [3, 7], and the requests run on the IO scheduler.
 */
package com.telnovel.ycme.ui.study.messagecenter

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.network.Network
import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class SystemMessageViewModel : BaseViewModel() {

    private val _removeResult = MutableLiveData<List<Int>>()
    val removeResult: LiveData<List<Int>>
        get() = _removeResult

    private val _readResult = MutableLiveData<List<Int>>()
    val readResult: LiveData<List<Int>>
        get() = _readResult

    fun remove(ids: List<Int>, type: Int) {
        Network.getInstance().appApi.removeMessage(type, Gson().toJson(ids))
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The posted list is the caller's input, and the server's response data is
                        // ignored.
                        _removeResult.postValue(ids)
                    }

                    // Nothing is posted here, so observers get no signal when a removal fails.
                    override fun onFail(msg: String) {
                    }
                })
    }


    fun markAsRead(ids: List<Int>, type: Int) {
        Log.d("ccc", "MessageCenterViewModel.markAsRead: ==========")
        Network.getInstance().appApi.markAsRead(type, Gson().toJson(ids))
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        // As with remove, observers receive the requested ids rather than anything
                        // the server returns, and a failure posts nothing.
                        _readResult.postValue(ids)
                    }

                    override fun onFail(msg: String) {
                    }
                })
    }
}
