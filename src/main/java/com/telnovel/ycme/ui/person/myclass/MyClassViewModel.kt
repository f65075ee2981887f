/*
 * Fetches the user's classes from appApi and publishes them through the read-only list LiveData,
 * which MyClassActivity observes.
 */
package com.telnovel.ycme.ui.person.myclass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telnovel.ycme.BaseViewModel
import com.telnovel.ycme.network.Network
import com.telnovel.ycme.network.model.UserClass
import com.telnovel.ycme.network.model.UserClassResult
import com.quavonex.common.network.ResultObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

//我的班级ViewModel类
class MyClassViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<UserClass>>()
    val list: LiveData<List<UserClass>> = _list

    fun loadData() {
        // Runs on the io scheduler with no observeOn, so the callbacks are off the main thread and
        // must use postValue.
        Network.getInstance().appApi.getClassData()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<UserClassResult?>() {

                override fun onSuccess(data: UserClassResult?) {
                    // A null result or a null list becomes an empty list, and a failure does too,
                    // so every call emits a value.
                    _list.postValue(data?.list ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList())
                }
            })
    }
}
