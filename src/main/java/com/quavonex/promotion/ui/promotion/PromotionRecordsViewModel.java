/*
 * Fetches one page of promoted users for a mobile and publishes the whole result, count included,
 * through one LiveData. Requests are subscribed on the io scheduler, so results are posted. A
 * failure posts null, which the activity treats as a failed page.
 */
package com.quavonex.promotion.ui.promotion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

public class PromotionRecordsViewModel extends BaseViewModel {
    private MutableLiveData<PromotionRecordsResult> data = new MutableLiveData<>();

    LiveData<PromotionRecordsResult> getData() {
        return data;
    }

    void loadData(String mobile, int pageIndex) {
        // Each page holds 20 users.
        api.getPromotionRecords(mobile, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<PromotionRecordsResult>() {
                    @Override
                    public void onSuccess(PromotionRecordsResult data) {
                        // The qualified name is needed because the parameter named data hides the
                        // field.
                        PromotionRecordsViewModel.this.data.postValue(data);
                    }

                    @Override
                    public void onFail(String message) {
                        // Here data is the field, because only onSuccess has a parameter that
                        // hides it.
                        data.postValue(null);
                    }
                });
    }
}
