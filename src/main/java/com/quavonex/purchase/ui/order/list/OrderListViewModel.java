/*
 * Calls the order API on the io scheduler and hands the results to the UI through LiveData: a page
 * of orders, or the id of an order or group that was cancelled. postValue is used because the
 * callbacks run off the main thread, and failures also post their text to the inherited message.
 * Each request is independent, so its result posts whenever it finishes, not in the order the
 * calls were made.
 */
package com.quavonex.purchase.ui.order.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.order.OrderItem;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * One page of the order list, and the ids of orders that were cancelled or deleted.
 */
public class OrderListViewModel extends BaseViewModel {
    /**
     * Holds the latest page; null signals a failed load rather than an empty page.
     */
    private final MutableLiveData<List<OrderItem>> data = new MutableLiveData<>();
    /**
     * Each holds the id passed to the matching cancel call once the server accepted it, so the
     * observer knows which order was affected.
     */
    private final MutableLiveData<Integer> cancelResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> cancelGroupResult = new MutableLiveData<>();

    LiveData<List<OrderItem>> getData() {
        return data;
    }

    LiveData<Integer> getCancelResult() {
        return cancelResult;
    }

    LiveData<Integer> getCancelGroupResult() {
        return cancelGroupResult;
    }

    /**
     * A failed page posts null, which ends the refresh or the load-more.
     */
    void loadData(int type, int pageIndex) {
        // Pages are fixed at 20 items; type is the tab's status filter and pageIndex is chosen by
        // the caller.
        api.getMyOrder(type, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<OrderItem>>() {
                    @Override
                    public void onSuccess(List<OrderItem> list) {
                        data.postValue(list);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    void cancelOrder(int id) {
        api.cancelAnOrder(id, "")
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Posts the captured id; the response body is ignored.
                        cancelResult.postValue(id);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    void cancelGroup(int id) {
        api.cancelGroup(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        cancelGroupResult.postValue(id);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed cancel leaves cancelResult and cancelGroupResult untouched and
                        // only reports the message.
                        message.postValue(msg);
                    }
                });
    }
}
