/*
 * Fetches one page of earnings records at a time and publishes it through a single LiveData that
 * the activity observes. Each request is subscribed on the io scheduler, so results are posted
 * rather than set. Success posts the page's list, which may itself be null, and failure posts
 * null.
 */
package com.quavonex.promotion.ui.earnings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EarningsViewModel extends BaseViewModel {
    private MutableLiveData<List<EarningsRecord>> earningsRecords = new MutableLiveData<>();

    LiveData<List<EarningsRecord>> getEarningsRecords() {
        return earningsRecords;
    }

    void loadEarningsRecords(int pageIndex) {
        // Each page holds 20 records; the other leading arguments are fixed for every call.
        api.getEarningsRecords(0, "", "", pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<EarningsRecordResult>() {
                    @Override
                    public void onSuccess(EarningsRecordResult data) {
                        earningsRecords.postValue(data.getList());
                    }

                    @Override
                    public void onFail(String message) {
                        earningsRecords.postValue(null);
                    }
                });
    }
}
