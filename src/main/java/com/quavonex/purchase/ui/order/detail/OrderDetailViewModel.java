/*
 * Holds the LiveData that OrderDetailActivity observes and runs its network calls through the
 * inherited api on the io scheduler. loadData feeds the order LiveData. cancelOrder and
 * cancelGroup both feed one shared Boolean result, so the activity handles them the same way. Any
 * failure text goes to the inherited message LiveData.
 */
package com.quavonex.purchase.ui.order.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailViewModel extends BaseViewModel {

    private MutableLiveData<OrderDetail> data = new MutableLiveData<>();

    LiveData<OrderDetail> getData() {
        return data;
    }

    /**
     * Failure posts null rather than leaving data as it was, so the observer still fires and the
     * screen can dismiss loading.
     */
    void loadData(int id) {
        api.getOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        OrderDetailViewModel.this.data.postValue(orderDetail);
                    }

                    @Override
                    public void onFail(String msg) {
                        OrderDetailViewModel.this.data.postValue(null);
                        OrderDetailViewModel.this.message.postValue(msg);
                    }
                });
    }

    private MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();

    LiveData<Boolean> getCancelResult() {
        return cancelResult;
    }

    /**
     * There is no observeOn here, so callbacks can run off the main thread. postValue hands the
     * values to the main thread, where the activity's observers run.
     */
    void cancelOrder(int orderId) {
        api.cancelAnOrder(orderId, "")
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        OrderDetailViewModel.this.cancelResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the reason goes to message and false goes to cancelResult;
                        // the activity toasts the reason and keeps the screen open.
                        OrderDetailViewModel.this.message.postValue(msg);
                        OrderDetailViewModel.this.cancelResult.postValue(false);
                    }
                });
    }

    /**
     * Same shape as cancelOrder and shares cancelResult with it, so the activity cannot tell which
     * request produced a result.
     */
    void cancelGroup(int orderId) {
        api.cancelGroup(orderId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        OrderDetailViewModel.this.cancelResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        OrderDetailViewModel.this.message.postValue(msg);
                        OrderDetailViewModel.this.cancelResult.postValue(false);
                    }
                });
    }
}
