/*
 * Fetches one page of the course list through its base view model's api and publishes it as
 * LiveData for MyCourseActivity, which decides whether to replace or append.
 */
package com.telnovel.ycme.ui.course.all;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCourseViewModel extends BaseViewModel {

    private final MutableLiveData<List<MyCourse>> data = new MutableLiveData<>();

    LiveData<List<MyCourse>> getData() {
        return data;
    }

    void loadData(int pageIndex) {
        // Requests 20 courses per page. Callbacks run off the main thread, so postValue is used. A
        // failure posts null.
        api.getMyCourseList(pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<MyCourse>>() {
                    @Override
                    public void onSuccess(List<MyCourse> courses) {
                        data.postValue(courses);
                    }

                    @Override
                    public void onFail(String msg) {
                        // The activity reads null as a failed load. On page 1 it shows an empty
                        // list, and on later pages it steps pageIndex back.
                        data.postValue(null);
                    }
                });
    }
}
