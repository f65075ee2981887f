/*
 * Gives every subclass one string message channel, written inside the class hierarchy and read
 * through getMessage.
 */
package com.quavonex.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类
 */
public class BaseViewModel extends ViewModel {
    /**
     * Subclasses post user-facing messages here. getMessage() exposes it read-only to observers.
     */
    protected MutableLiveData<String> message = new MutableLiveData<String>();

    public LiveData<String> getMessage() {
        return message;
    }
}
