/*
 * Base type whose two protected fields let subclasses call the purchase API and publish text
 * messages to any screen observing getMessage.
 */
package com.quavonex.purchase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.network.PurchaseApi;

/**
 * ViewModel基类
 */

public class BaseViewModel extends ViewModel {
    /**
     * Each ViewModel takes the API from the shared Network singleton when it is constructed.
     */
    protected PurchaseApi api = Network.getInstance().getPurchaseApi();
    /**
     * Subclasses post user-facing messages here. getMessage() exposes it read-only to observers.
     */
    protected MutableLiveData<String> message = new MutableLiveData<String>();

    /**
     * Returns the same LiveData on every call, so one observer keeps receiving each later message.
     */
    public LiveData<String> getMessage() {
        return message;
    }
}
