/*
 * Activity-scoped command and state channels between the player fragment and its host. Each setter
 * or action method posts to a private MutableLiveData, and a getter exposes that value for
 * observing. postValue may be called from any thread and delivers on the main thread. If several
 * values arrive before dispatch, only the last one is kept. A newly attached observer receives the
 * last posted value, so an action channel can fire again after the view is recreated.
 */
package com.quavonex.common.ui.player;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.BaseViewModel;

public class PlayerActivityViewModel extends BaseViewModel {
    /**
     * Void channels post null purely as a signal, so observers get no payload.
     */
    private MutableLiveData<Void> playDefaultAction = new MutableLiveData<>();

    public LiveData<Void> getPlayDefaultAction() {
        return playDefaultAction;
    }

    public void playDefault() {
        playDefaultAction.postValue(null);
    }

    private MutableLiveData<Integer> selectSectionAction = new MutableLiveData<>();

    public LiveData<Integer> getSelectSectionAction() {
        return selectSectionAction;
    }

    public void selectSection(int sectionId) {
        selectSectionAction.postValue(sectionId);
    }

    private MutableLiveData<String> courseName = new MutableLiveData<>();

    public LiveData<String> getCourseName() {
        return courseName;
    }

    public void setCourseName(String name) {
        courseName.postValue(name);
    }

    /**
     * VideoPlayerFragment reads only first, which it uses as the cover URI.
     */
    private MutableLiveData<Pair<String, Integer>> courseData = new MutableLiveData<>();

    public LiveData<Pair<String, Integer>> getCourseData() {
        return courseData;
    }

    public void setCourseData(Pair<String, Integer> pair) {
        courseData.postValue(pair);
    }

    /**
     * Pairs a progress report with onlyTimeUpdate. The fragment sends true from its back handling
     * and false when answering getProgressAction.
     */
    private MutableLiveData<Pair<ProgressParams, Boolean>> uploadProgress = new MutableLiveData<>();

    public LiveData<Pair<ProgressParams, Boolean>> getUploadProgress() {
        return uploadProgress;
    }

    public void uploadProgress(ProgressParams progress, boolean onlyTimeUpdate) {
        uploadProgress.postValue(new Pair<>(progress, onlyTimeUpdate));
    }

    /**
     * The fragment answers this signal by reporting progress with onlyTimeUpdate false, which
     * leaves its onStop report enabled.
     */
    private MutableLiveData<Void> progressAction = new MutableLiveData<>();

    public LiveData<Void> getProgressAction() {
        return progressAction;
    }

    public void getProgress() {
        progressAction.postValue(null);
    }

    private MutableLiveData<Void> loadParamsAction = new MutableLiveData<>();

    /**
     * Returns the mutable type, so callers can also post to this channel directly.
     */
    public MutableLiveData<Void> getLoadParamsAction() {
        return loadParamsAction;
    }

    public void loadParams() {
        loadParamsAction.postValue(null);
    }

    private MutableLiveData<Integer> playState = new MutableLiveData<>();

    /**
     * Returns the mutable type. The fragment posts each player state here after updating its own
     * watch-time accounting.
     */
    public MutableLiveData<Integer> getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState.postValue(playState);
    }


    /**
     * Whole percent of position over duration, posted on every current-position info from the
     * player.
     */
    private MutableLiveData<Integer> currentProgress = new MutableLiveData<>();

    public LiveData<Integer> getCurrentProgress() {
        return currentProgress;
    }

    public void updateCurrentProgress(int currentProgress) {
        this.currentProgress.postValue(currentProgress);
    }


    private MutableLiveData<Boolean> changeScreen = new MutableLiveData<>();

    public LiveData<Boolean> getChangeScreenAction() {
        return changeScreen;
    }

    public void changeScreen(boolean full) {
        changeScreen.postValue(full);
    }

    /**
     * Duration minus current position, in the player's own position units.
     */
    private final MutableLiveData<Long> remainTime = new MutableLiveData<>();

    public LiveData<Long> getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long time) {
        remainTime.postValue(time);
    }

}
