/*
 * Claims one coupon per call through the inherited api, subscribed on the io scheduler. Exactly
 * one Pair is posted per call, success or failure, carrying the id that was passed in. Several
 * claims in flight can therefore be told apart by id.
 */
package com.quavonex.purchase.ui.coupon;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

/**
 * Claims a coupon; the result pairs success with the coupon id.
 */
public class GetCouponViewModel extends BaseViewModel {
    private final MutableLiveData<Pair<Boolean, Integer>> result = new MutableLiveData<>();

    LiveData<Pair<Boolean, Integer>> getResult() {
        return result;
    }

    void getCoupon(int id) {
        api.getCoupon(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        result.postValue(new Pair<>(true, id));
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure posts the message and also a false pair, so an observer of
                        // result learns of the failure even if it ignores message.
                        message.postValue(msg);
                        result.postValue(new Pair<>(false, id));
                    }
                });
    }
}
