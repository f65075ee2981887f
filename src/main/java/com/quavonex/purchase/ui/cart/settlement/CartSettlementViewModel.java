/*
 * Connects the settlement screen to the api: priced orders go out through data, paid orders
 * through orderInfo, free orders through purchaseResult, and errors through the message LiveData
 * from BaseViewModel. loadData prices a selection. submitOrder creates the order and, by its
 * price, either calls purchase at once or hands the amount and order number to the view for
 * payment.
 */
package com.quavonex.purchase.ui.cart.settlement;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartSettlementViewModel extends BaseViewModel {
    private final MutableLiveData<CartSettlement> data = new MutableLiveData<>();
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<CartSettlement> getData() {
        return data;
    }

    void loadData(String ids, Integer couponId) {
        api.cartSettlement(ids, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CartSettlement>() {
                    @Override
                    public void onSuccess(CartSettlement order) {
                        data.postValue(order);
                    }

                    @Override
                    public void onFail(String error) {
                        // A null value lets the view stop loading while keeping the order it
                        // already shows.
                        data.postValue(null);
                        message.postValue(error);
                    }
                });
    }

    LiveData<Pair<Double, String>> getOrderInfo() {
        return orderInfo;
    }

    /**
     * The view calls this once it has opened payment for the order, so a view rebuilt on this
     * view model is not sent there again.
     */
    void orderInfoHandled() {
        orderInfo.setValue(null);
    }

    void submitOrder(double integral, CartSettlement order, Integer couponId) {
        // integral is cast to int, dropping any fraction (12.7 points go as 12), and the totals
        // are turned into strings by concatenation, so 12.5 is sent as "12.5".
        api.submitCartOrder(10, order.getId(), (int) integral, "" + order.getTotalPrice(), "" + order.getPrice(), couponId, order.getCommodityIds(), order.getCampaignIds(), order.getDeductedFromCoupon(), order.getSpecialDiscount())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder courseOrder) {
                        // Free orders are completed directly, paid ones go to payment
                        if (courseOrder.getPrice() <= 0) {
                            // An order priced at zero or less skips payment and is completed
                            // straight away.
                            purchase(courseOrder.getOrderNo());
                        } else {
                            // The Pair holds the payable amount first and the order number second,
                            // as the activity reads them.
                            orderInfo.postValue(new Pair<>(courseOrder.getPrice(), courseOrder.getOrderNo()));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        message.postValue(error);
                    }
                });
    }

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    private void purchase(String orderNo) {
        api.purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Only true is ever posted; failures go to message instead.
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String error) {
                        message.postValue(error);
                    }
                });
    }
}
