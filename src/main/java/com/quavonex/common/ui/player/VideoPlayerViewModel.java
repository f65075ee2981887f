/*
 * Fetches playback parameters for a video id on an IO thread and publishes the outcome through two
 * LiveData: the result on success, or a null signal on failure. VideoPlayerFragment observes both
 * and restarts playback either way.
 */
package com.quavonex.common.ui.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.VideoPlayParamResult;

import io.reactivex.schedulers.Schedulers;

public class VideoPlayerViewModel extends ViewModel {
    private MutableLiveData<VideoPlayParamResult> playParam = new MutableLiveData<>();

    public LiveData<VideoPlayParamResult> getPlayParam() {
        return playParam;
    }

    /**
     * Each call starts an independent request. postValue delivers on the main thread and keeps
     * only the latest value if several arrive before dispatch.
     */
    public void loadPlayParam(String videoId) {
        BaseNetwork.getInstance().getBaseApi().getVideoPlayParams(videoId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VideoPlayParamResult>() {
                    @Override
                    public void onSuccess(VideoPlayParamResult data) {
                        playParam.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        loadParamFail.postValue(null);
                    }
                });
    }

    private MutableLiveData<Void> loadParamFail = new MutableLiveData<>();
    /**
     * Read-only view of loadParamFail, under the name the fragment observes.
     */
    public LiveData<Void> onLoadParamFial = loadParamFail;
}
