/*
 * Holds three LiveData streams that the catalog fragment observes: the session list, the default
 * play parameters, and per-row play parameters tagged with the row position. Each request
 * subscribes on the io scheduler, and results are published with postValue, so they reach
 * observers on the main thread whatever thread the callback runs on. Failures are posted to the
 * inherited message LiveData. Only the default-parameter request also observes on the main thread.
 */
package com.telnovel.ycme.ui.course.detail.live.catalog;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCatalogViewModel extends BaseViewModel {
    private MutableLiveData<List<LiveCourseCatalogueBean>> data = new MutableLiveData<>();
    private MutableLiveData<CourseVideoParamsBean> defaultVideoParams = new MutableLiveData<>();
    /**
     * The Integer is the row position the request was made for, so the fragment applies the answer
     * to that row even if another row has since been tapped.
     */
    private MutableLiveData<Pair<CourseVideoParamsBean, Integer>> videoParams = new MutableLiveData<>();

    LiveData<List<LiveCourseCatalogueBean>> getData() {
        return data;
    }

    void loadData(int courseId) {
        Network.getInstance().getAppApi()
                .getLiveCourseCatalogue(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<LiveCourseCatalogueBean>>() {
                    @Override
                    public void onSuccess(List<LiveCourseCatalogueBean> list) {
                        // Local download records are merged into the beans by vid before
                        // publishing, so rows show their download state as soon as the list
                        // appears. Each record is checked against every row, and a later record
                        // with the same vid overwrites an earlier one.
                        if (list != null) {
                            List<AliyunDownloadMediaInfo> downloadList = DownloadManager.getInstance().selectAll();

                            for (AliyunDownloadMediaInfo info : downloadList) {
                                for (LiveCourseCatalogueBean bean : list) {
                                    if (TextUtils.equals(bean.getVid(), info.getVid())) {
                                        bean.setStatus(info.getStatus());
                                        bean.setDownloadProgress(info.getProgress());
                                        bean.setSavePath(info.getSavePath());
                                    }
                                }
                            }
                        }
                        // A null list is posted as is, and the fragment treats it as empty.
                        LiveCatalogViewModel.this.data.postValue(list);
                    }

                    @Override
                    public void onFail(String ret) {
                        message.postValue(ret);
                    }
                });
    }


    LiveData<CourseVideoParamsBean> getDefaultVideoParams() {
        return defaultVideoParams;
    }

    void loadDefaultVideoParams(int courseId) {
        Network.getInstance().getAppApi()
                .getDefaultLiveVideoParams(courseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    public void onSuccess(CourseVideoParamsBean data) {
                        defaultVideoParams.postValue(data);
                    }

                    @Override
                    public void onFail(String ret) {
                        // On failure, null is posted, which the fragment's observer skips, and the
                        // error text goes to message.
                        defaultVideoParams.postValue(null);
                        message.postValue(ret);
                    }
                });
    }


    LiveData<Pair<CourseVideoParamsBean, Integer>> getVideoParams() {
        return videoParams;
    }

    void loadVideoParams(int liveId, int position) {
        Network.getInstance().getAppApi()
                .getLiveVideoParams(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    public void onSuccess(CourseVideoParamsBean data) {
                        // position is captured from the call, so each answer carries the row it
                        // was requested for.
                        videoParams.postValue(new Pair<>(data, position));
                    }

                    @Override
                    public void onFail(String ret) {
                        // A failure still posts a pair, with null params, so observers can tell
                        // which row failed.
                        videoParams.postValue(new Pair<>(null, position));
                        message.postValue(ret);
                    }
                });
    }
}
