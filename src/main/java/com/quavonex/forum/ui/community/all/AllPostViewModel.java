/*
 * setSearchKey uses setValue, so it must run on the main thread, and observers are notified even
 * when the new key equals the previous one.
 */
package com.quavonex.forum.ui.community.all;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The search key of AllPostActivity, shared with its post list pages: each new key reloads them.
 */
public class AllPostViewModel extends ViewModel {
    private final MutableLiveData<String> searchKey = new MutableLiveData<>();

    public LiveData<String> getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String key) {
        searchKey.setValue(key);
    }
}
