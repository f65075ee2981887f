/*
 * Holds the message center's manage-mode flag. It is set with postValue, so observers receive it
 * later on the main thread, and quick toggles may merge into the latest value.
 */
package com.telnovel.ycme.ui.study.messagecenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;

public class MessageCenterViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> manageState = new MutableLiveData<>();
    LiveData<Boolean> getManageSate(){
        return manageState;
    }

    void setManageState(boolean state){
        manageState.postValue(state);
    }
}
