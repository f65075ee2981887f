/*
 * Holds chat-room UI state for observers as LiveData, covering the room announcement, the pinned
 * messages and a popup course, each set with postValue so any thread may update it.
 * loadPopupCourse requests a course on the io scheduler through the api from BaseViewModel and
 * posts the result into the same popupCourse LiveData that setPopupCourse writes.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.chat.BaseViewModel;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatViewModel extends BaseViewModel {

    private MutableLiveData<String> roomAnnouncement;

    private MutableLiveData<List<StickyMessage>> stickyMessages;
    private MutableLiveData<PopupCourse> popupCourse;

    public ChatViewModel() {
        roomAnnouncement = new MutableLiveData<>();
        stickyMessages = new MutableLiveData<>();
        popupCourse = new MutableLiveData<>();
    }

    public LiveData<String> getRoomAnnouncement() {
        return roomAnnouncement;
    }

    public void setRoomAnnouncement(String announcement) {
        roomAnnouncement.postValue(announcement);
    }

    public LiveData<List<StickyMessage>> getStickyMessages() {
        return stickyMessages;
    }

    public void setStickyMessage(List<StickyMessage> messages) {
        stickyMessages.postValue(messages);
    }

    public LiveData<PopupCourse> getPopupCourse() {
        return popupCourse;
    }

    public void setPopupCourse(PopupCourse course) {
        popupCourse.postValue(course);
    }

    /**
     * Success posts the course and failure posts null, so observers must treat null as no course
     * to show.
     */
    public void loadPopupCourse(int id) {
        api.getPopupCourse(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<PopupCourse>() {
                    @Override
                    public void onSuccess(PopupCourse course) {
                        popupCourse.postValue(course);
                    }

                    @Override
                    public void onFail(String msg) {
                        popupCourse.postValue(null);
                    }
                });
    }
}
