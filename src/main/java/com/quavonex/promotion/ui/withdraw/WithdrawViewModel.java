/*
 * Supplies the withdraw screen with its balance and lower limit and submits withdrawal requests.
 * loadData posts a (balance, lower limit) pair on success and nothing on failure, so the screen's
 * limits then stay null. submitApply posts true or false to submitResult, and on failure it also
 * posts the error text to the inherited message.
 */
package com.quavonex.promotion.ui.withdraw;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

public class WithdrawViewModel extends BaseViewModel {
    private MutableLiveData<Pair<Double, Double>> data = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    LiveData<Pair<Double, Double>> getData() {
        return data;
    }

    void loadData() {
        api.getWithdrawBalance()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<WithdrawBean>() {
                    @Override
                    public void onSuccess(WithdrawBean withdrawBean) {
                        data.postValue(new Pair<>(withdrawBean.getBalance(), withdrawBean.getLowerLimit()));
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    LiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    void submitApply(String amount, String account, String name) {
        // amount must parse as a double; it comes from the amount field after the screen's checks.
        // Work runs on an IO thread, hence postValue.
        api.submitWithdraw(Double.parseDouble(amount), account, name)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        submitResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        submitResult.postValue(false);
                        message.postValue(msg);
                    }
                });
    }
}
