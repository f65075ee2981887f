/*
 * Activity-scoped command channel from the host to VideoPlayerFragment. Each method posts a value,
 * and the fragment's observer turns it into a player call. Play commands pair a source with a
 * start position in seconds, which the fragment applies at the first frame. Pause, stop and resume
 * carry null as a signal.
 */
package com.quavonex.common.ui.player;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.quavonex.common.BaseViewModel;

public class PlayerControllerViewModel extends BaseViewModel {

    private MutableLiveData<Pair<VidSts, Double>> playAction = new MutableLiveData<>();

    public LiveData<Pair<VidSts, Double>> getPlayAction() {
        return playAction;
    }

    /**
     * Starts remote playback with STS credentials. The fragment keeps the VidSts for error retries
     * and network reconnects.
     */
    public void play(VidSts vidSts, double progress) {
        playAction.postValue(new Pair<>(vidSts, progress));
    }


    private MutableLiveData<Pair<UrlSource, Double>> playLocalVideo = new MutableLiveData<>();

    public LiveData<Pair<UrlSource, Double>> getPlayLocalVideo() {
        return playLocalVideo;
    }

    /**
     * Local playback makes the fragment null its VidSts, so retry and reconnect do nothing for it.
     */
    public void playLocalVideo(UrlSource urlSource, double progress) {
        playLocalVideo.postValue(new Pair<>(urlSource, progress));
    }

    private MutableLiveData<Void> resumeAction = new MutableLiveData<>();

    public LiveData<Void> getResumeAction() {
        return resumeAction;
    }

    public void resume() {
        resumeAction.postValue(null);
    }

    private MutableLiveData<String> cover = new MutableLiveData<>();

    public LiveData<String> getCover() {
        return cover;
    }

    /**
     * Cover URL, loaded into the placeholder image and also set as the player's cover.
     */
    public void setCover(String cover) {
        this.cover.postValue(cover);
    }

    private MutableLiveData<Void> pauseAction = new MutableLiveData<>();

    public LiveData<Void> getPauseAction() {
        return pauseAction;
    }

    public void pause() {
        pauseAction.postValue(null);
    }

    private MutableLiveData<Void> stopAction = new MutableLiveData<>();

    public LiveData<Void> getStopAction() {
        return stopAction;
    }

    public void stop() {
        stopAction.postValue(null);
    }

    public void uploadProgress(boolean b) {
    }
}
