/*
 * Base ViewModel that gives subclasses the shared AppApi from the Network singleton, plus a
 * message LiveData they post to, exposed read-only through getMessage.
 */
package com.telnovel.ycme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telnovel.ycme.network.AppApi;
import com.telnovel.ycme.network.Network;

public class BaseViewModel extends ViewModel {

    protected AppApi api = Network.getInstance().getAppApi();

    protected MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<String> getMessage() {
        return message;
    }
}
