/*
 * Fetches a package's introduction from the app API on the io scheduler and publishes it through
 * LiveData, which IntroductionFragment observes.
 */
package com.telnovel.ycme.ui.course.detail.pack.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntroductionViewModel extends BaseViewModel {

    private MutableLiveData<PackageCourseIntroductionBean> data = new MutableLiveData<>();

    LiveData<PackageCourseIntroductionBean> getData() {
        return data;
    }

    void loadData(int id) {
        Network.getInstance().getAppApi()
                .getPackageCourseIntroduction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PackageCourseIntroductionBean>() {
                    @Override
                    public void onSuccess(PackageCourseIntroductionBean result) {
                        // observeOn moves this callback to the main thread; postValue still hands
                        // the value to observers on a later main-loop pass.
                        data.postValue(result);
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }
}
