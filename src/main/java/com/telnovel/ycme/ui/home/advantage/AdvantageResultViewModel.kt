/*
 * Fetches an AdvantageResult for a code through api.genuineAdvantage on the IO scheduler and
 * publishes it through the read-only result LiveData that screens observe. Each call to loadData
 * starts a new request.
 */
package com.telnovel.ycme.ui.home.advantage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class AdvantageResultViewModel : BaseViewModel() {
    private val _result = MutableLiveData<AdvantageResult>()
    val result: LiveData<AdvantageResult> = _result

    fun loadData(code: String) {
        api.genuineAdvantage(code)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AdvantageResult>() {
                override fun onSuccess(data: AdvantageResult) {
                    // postValue is needed because nothing moves the callback off the IO scheduler;
                    // it hands the value to the main thread for observers.
                    _result.postValue(data)
                }

                override fun onFail(msg: String) {
                }
            })
    }
}
