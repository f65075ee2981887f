package com.telnovel.ycme.ui.course.all;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.course.Course;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllCourseViewModel extends BaseViewModel {

    /**
     * Each response replaces the value, and the activity decides whether to replace or append.
     */
    private final MutableLiveData<List<Course>> data = new MutableLiveData<>();

    LiveData<List<Course>> getData() {
        return data;
    }

    void loadData(int type, int pageIndex) {
        // Requests 20 courses per page for the current project. There is no observeOn, so
        // callbacks run off the main thread and postValue hands the list over, or null for a
        // failure.
        Network.getInstance().getCommonApi().getCourseList(App.getInstance().getProjectId(), type, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<Course>>() {
                    @Override
                    public void onSuccess(List<Course> courses) {
                        data.postValue(courses);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                    }
                });
    }
}
