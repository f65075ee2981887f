/*
 * Fetches one page of ten news items for the current project and category on an IO thread. It then
 * publishes the list through LiveData for NewsFragment to observe.
 */
package com.quavonex.forum.ui.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.forum.BaseViewModel;
import com.quavonex.forum.network.NewsListResult;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsViewModel extends BaseViewModel {
    private MutableLiveData<List<NewsBean>> data = new MutableLiveData<>();

    LiveData<List<NewsBean>> getData() {
        return data;
    }

    void loadData(int category, int pageIndex) {
        // The project id is read on each call, so a project switch takes effect on the next load.
        final int projectId = App.getInstance().getProjectId();
        api.getNewsList(projectId, category, pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<NewsListResult>() {
                    @Override
                    public void onSuccess(NewsListResult data) {
                        NewsViewModel.this.data.postValue(data.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        // postValue is used because the request is subscribed on an IO thread. A
                        // failure posts null, which the observer treats as an empty page.
                        NewsViewModel.this.data.postValue(null);
                    }
                });
    }
}
