/*
 * Fetches home data for App's current project on an IO thread and publishes it through LiveData.
 * Failures are posted to the message LiveData inherited from BaseViewModel.
 */
package com.telnovel.ycme.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends BaseViewModel {
    private MutableLiveData<HomeDataBean> data = new MutableLiveData<>();

    LiveData<HomeDataBean> getData() {
        return data;
    }

    void loadData() {
        // The project id is read on each call, so a reload after App changes requests the new
        // project. postValue is used because no observeOn is set, so the callbacks are not bound
        // to the main thread.
        Network.getInstance().getCommonApi().getHomeData(App.getInstance().getProjectId())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<HomeDataBean>() {
                    @Override
                    public void onSuccess(HomeDataBean homeDate) {
                        data.postValue(homeDate);
                    }

                    @Override
                    public void onFail(String message) {
                        HomeViewModel.this.message.postValue(message);
                    }
                });
    }
}
