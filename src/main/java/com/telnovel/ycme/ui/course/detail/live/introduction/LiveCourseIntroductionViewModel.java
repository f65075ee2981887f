/*
 * Fetches a live course's introduction and publishes it through LiveData for the fragment to
 * observe. The request is subscribed on the IO scheduler with no observeOn, so the success
 * callback runs off the main thread. That is why the result is published with postValue instead of
 * setValue.
 */
package com.telnovel.ycme.ui.course.detail.live.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class LiveCourseIntroductionViewModel extends BaseViewModel {
    private MutableLiveData<LiveCourseIntroduction> introduction = new MutableLiveData<>();

    public LiveData<LiveCourseIntroduction> getIntroduction() {
        return introduction;
    }

    public void loadIntroduction(int courseId) {
        Network.getInstance().getAppApi()
                .getLiveCourseIntroduction(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<LiveCourseIntroduction>() {
                    @Override
                    public void onSuccess(LiveCourseIntroduction data) {
                        // postValue hands the value to the main thread. If several results are
                        // posted before it runs, observers see only the latest one.
                        introduction.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
