/*
 * Runs the order-list and cancel requests on the io scheduler and hands their results to the
 * fragment through LiveData. It uses postValue because the results arrive off the main thread. A
 * page request always posts some list, empty when it fails, and also sends the error text through
 * message. A cancel request posts the order number only when it succeeds.
 */
package com.telnovel.ycme.ui.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class YouZanOrderViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<YouZanOrder>>()
    val data: LiveData<List<YouZanOrder>> = _data

    private val _cancelResult = MutableLiveData<String >()
    val cancelResult: LiveData<String> = _cancelResult

    fun loadData(pageIndex: Int) {
        // The page size is fixed at 20, and the page number passes through unchanged from the
        // fragment.
        api.getYouZanOrder(pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<YouZanOrderResult?>() {
                    override fun onSuccess(data: YouZanOrderResult?) {
                        // A null result or null list becomes an empty list, which the fragment
                        // treats as no data or as no more pages.
                        _data.postValue(data?.list?:ArrayList() )
                    }

                    override fun onFail(msg: String) {
                        _data.postValue(ArrayList())
                        message.postValue(msg)
                    }
                })
    }

    fun cancelOrder(orderNo: String) {
        api.cancelYouZanOrder(orderNo)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The order number posted here is the one the caller passed, and the
                        // fragment uses it to find the row to remove.
                        _cancelResult.postValue(orderNo)
                    }

                    // A failed cancel posts nothing, so the row stays in the list.
                    override fun onFail(msg: String) {
                        
                    }
                })
    }
}
