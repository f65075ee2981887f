/*
 * Holds the LiveData shared by a live-course screen: teacher name and avatar, free and applied
 * flags, a studio setting code, and the outcome of a reservation request. Every setter uses
 * postValue, so callers may be on any thread and observers receive values on the main thread.
 * applyLiveCourse subscribes the inherited api call on the io scheduler and reports success
 * through applyState, or failure through the inherited message.
 */
package com.telnovel.ycme.ui.course.detail.live;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class LiveCourseViewModel extends BaseViewModel {
    private MutableLiveData<Pair<String, String>> teacherInfo = new MutableLiveData<>();
    public LiveData<Pair<String, String>> getTeacherInfo() {
        return teacherInfo;
    }
    public void setTeacherInfo(String name, String avatar) {
        // The pair holds the name first and the avatar second; a later post before delivery
        // replaces an undelivered one.
        teacherInfo.postValue(new Pair<>(name, avatar));
    }

    private MutableLiveData<Pair<Boolean, Boolean>> courseState = new MutableLiveData<>();
    public LiveData<Pair<Boolean, Boolean>> getCourseState() {
        return courseState;
    }
    /**
     * The pair's first value is the free flag and the second is the applied flag.
     */
    public void setCourseState(boolean isFree, boolean isApplied) {
        courseState.postValue(new Pair<>(isFree, isApplied));
    }

    private MutableLiveData<Boolean> applyState = new MutableLiveData<>();

    public LiveData<Boolean> getApplyState() {
        return applyState;
    }

    /**
     * The result is posted rather than set because the subscription runs on an io thread, and only
     * success posts true.
     */
    void applyLiveCourse(int courseId) {
        api.applyLiveCourse(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        applyState.postValue(true);
                    }
                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }


    private final MutableLiveData<Integer> studioSetting = new MutableLiveData<>();

    public LiveData<Integer> getStudioSetting() {
        return studioSetting;
    }

    public void setStudioSetting(int code) {
        studioSetting.postValue(code);
    }
}
