/*
 * Fetches the introduction for a course id on an IO thread and publishes the result through
 * LiveData. On success the bean goes to introduction; on failure the text goes to the message
 * LiveData inherited from BaseViewModel.
 */
package com.telnovel.ycme.ui.course.detail.vod.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class VodIntroductionViewModel extends BaseViewModel {
    private MutableLiveData<VodIntroductionBean> introduction = new MutableLiveData<>();

    public LiveData<VodIntroductionBean> getIntroduction() {
        return introduction;
    }

    public void loadIntroduction(final int courseId) {
        Network.getInstance()
                .getAppApi()
                .getCourseIntroduction(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodIntroductionBean>(){
                    @Override
                    public void onSuccess(VodIntroductionBean pageData) {
                        // postValue is used because this callback may run off the main thread.
                        // LiveData then delivers the value on the main thread, and rapid posts may
                        // collapse into the latest one.
                        introduction.postValue(pageData);
                    }
                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
