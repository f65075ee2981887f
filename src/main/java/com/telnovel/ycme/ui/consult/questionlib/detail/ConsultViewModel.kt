/*
 * Fetches one consult detail page on the IO scheduler and exposes the result through three
 * LiveData streams for the UI to observe. A response with code 999 posts -1 as the remaining
 * count. On success it posts the count, the detail and the reply list. On failure it clears the
 * detail and replies and posts the message to the base view model's message stream.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ResponseResult

import io.reactivex.schedulers.Schedulers

class ConsultViewModel : BaseViewModel() {

    private val _data = MutableLiveData<ConsultDetail?>()
    val data: LiveData<ConsultDetail?>
        get() = _data

    private val _replyList = MutableLiveData<List<ConsultReply>>()
    val replyList: LiveData<List<ConsultReply>>
        get() = _replyList

    private val _remainCount = MutableLiveData<Int>()
    val remainCount: LiveData<Int> = _remainCount

    fun loadData(id: Int, pageIndex: Int) {
        // The subscription has no observeOn, so the callbacks run off the main thread and must use
        // postValue rather than setValue.
        api.getConsultDetail(3, id, pageIndex, 1000)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ConsultDetailResult>() {

                override fun onNext(result: ResponseResult<ConsultDetailResult>) {
                    super.onNext(result)
                    if (result.code == 999) {
                        _remainCount.postValue(-1)
                    }
                }

                override fun onSuccess(data: ConsultDetailResult?) {
                    _remainCount.postValue(data?.selectCount)
                    _data.postValue(data?.detail)
                    // A missing reply result becomes an empty list, so replyList only ever
                    // receives non-null lists.
                    _replyList.postValue(data?.replyResult?.replyList ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    _replyList.postValue(ArrayList())
                    this@ConsultViewModel.message.postValue(msg)
                }
            })
    }
}
