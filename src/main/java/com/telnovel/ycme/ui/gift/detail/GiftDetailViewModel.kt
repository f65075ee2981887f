/*
 * Fetches the gift list for a pack and view type on the IO scheduler and publishes it through
 * read-only LiveData. The UI observes data and calls loadData to start each fetch.
 */
package com.telnovel.ycme.ui.gift.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.network.model.ItemGift
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers

class GiftDetailViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<ItemGift>>()
    val data: LiveData<List<ItemGift>> = _data

    fun loadData(packId: Int, viewType: Int) {
        api.getGiftList(packId, viewType).subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<ItemGift>>() {
                    override fun onSuccess(data: List<ItemGift>?) {
                        // Null results and failures both post an empty list, so observers never
                        // see null but cannot tell an empty pack from a failed request.
                        _data.postValue(data ?: arrayListOf())
                    }

                    override fun onFail(msg: String) {
                        _data.postValue(arrayListOf())
                    }
                })
    }
}
