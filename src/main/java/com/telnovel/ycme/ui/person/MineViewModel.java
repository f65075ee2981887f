/*
 * Loads the profile data for MineFragment on an IO thread and publishes it through read-only
 * LiveData: the result on success, or null plus an error message on failure.
 */
package com.telnovel.ycme.ui.person;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class MineViewModel extends ViewModel {

    private MutableLiveData<String> _message = new MutableLiveData<>();
    public LiveData<String> message = _message;

    private MutableLiveData<MineData> _data = new MutableLiveData<>();
    public LiveData<MineData> data = _data;

    public void loadData() {
        Network.getInstance().getCommonApi()
                .getMineData()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<MineData>() {
                    @Override
                    public void onSuccess(@Nullable MineData mineData) {
                        _data.postValue(mineData);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Posting null lets the observer stop its refresh spinner; the message is
                        // shown as a toast.
                        _data.postValue(null);
                        _message.postValue(msg);
                    }
                });
    }
}
