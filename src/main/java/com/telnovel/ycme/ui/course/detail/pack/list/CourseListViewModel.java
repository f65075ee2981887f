/*
 * Fetches every course group of a package as a list of PackageCourseResult and exposes it as
 * LiveData for the list screen.
 */
package com.telnovel.ycme.ui.course.detail.pack.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.course.detail.pack.PackageCourseResult;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseListViewModel extends BaseViewModel {
    private MutableLiveData<List<PackageCourseResult>> courseList = new MutableLiveData<>();

    LiveData<List<PackageCourseResult>> getCourseList() {
        return courseList;
    }

    /**
     * There is no observeOn, so the callbacks run on the io scheduler; postValue is needed because
     * setValue may only be called on the main thread.
     */
    void loadData(int id) {
        Network.getInstance().getAppApi()
                .getPackageCourseList(id, 1, 1000, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<PackageCourseResult>>() {
                    @Override
                    public void onSuccess(List<PackageCourseResult> data) {
                        courseList.postValue(data);
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }
}
