/*
 * Passes requests and state between the downloaded-course activity and the player through
 * MutableLiveData fields, each written with postValue. postValue can be called from any thread,
 * delivers on the main thread, and keeps only the last value if several are posted before
 * delivery. Void events carry null, so observers react only to the event itself. Every field is
 * exposed as read-only LiveData except playState, which is returned mutable.
 */
package com.quavonex.common.ui.download.downloaded;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.BaseViewModel;

public class CourseDownloadedViewModel extends BaseViewModel {

    /**
     * Media info of the section to load; set before each play and on reset.
     */
    private MutableLiveData<AliyunDownloadMediaInfo> mediaInfo = new MutableLiveData<>();
    /**
     * Start position for the next play, taken from the server's progress value.
     */
    private MutableLiveData<Double> playAction = new MutableLiveData<>();
    private MutableLiveData<Void> resumeAction = new MutableLiveData<>();
    private MutableLiveData<Void> resetAction = new MutableLiveData<>();
    private MutableLiveData<Void> backAction = new MutableLiveData<>();
    private MutableLiveData<Integer> playState = new MutableLiveData<>();
    /**
     * true when the upload happens because the page is being left, false when switching sections.
     */
    private MutableLiveData<Boolean> uploadProgressAction = new MutableLiveData<>();
    /**
     * true asks for full-screen playback, false for the small layout.
     */
    private MutableLiveData<Boolean> changeScreen = new MutableLiveData<>();

    public LiveData<AliyunDownloadMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    void setMediaInfo(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo.postValue(mediaInfo);
    }

    public LiveData<Double> getPlayAction() {
        return playAction;
    }

    public void play(double progress) {
        this.playAction.postValue(progress);
    }

    public LiveData<Void> getResumeAction() {
        return resumeAction;
    }

    public void resume() {
        this.resumeAction.postValue(null);
    }

    public LiveData<Void> getResetAction() {
        return resetAction;
    }

    public void reset() {
        this.resetAction.postValue(null);
    }

    public LiveData<Void> getBackAction() {
        return backAction;
    }

    public void back() {
        backAction.postValue(null);
    }

    public MutableLiveData<Integer> getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState.postValue(playState);
    }

    public LiveData<Boolean> getUploadProgressAction() {
        return uploadProgressAction;
    }

    public void uploadProgress(boolean exitPage) {
        uploadProgressAction.postValue(exitPage);
    }

    public LiveData<Boolean> getChangeScreenAction() {
        return changeScreen;
    }

    public void changeScreen(boolean isFull) {
        changeScreen.postValue(isFull);
    }
}
