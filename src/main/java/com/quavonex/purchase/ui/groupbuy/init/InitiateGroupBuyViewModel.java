/*
 * Prices a group-buy order through the API, then submits it. A free order is purchased directly; a
 * paid one has its price and order number handed to the view for payment. Results reach the view
 * through the data, orderId, orderInfo and purchaseResult LiveData, and errors through the
 * inherited message LiveData. The order id is posted before either the payment info or the
 * purchase request, so the view has it when the next step runs.
 */
package com.quavonex.purchase.ui.groupbuy.init;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InitiateGroupBuyViewModel extends BaseViewModel {

    private final MutableLiveData<GroupBuyOrder> data = new MutableLiveData<>();

    LiveData<GroupBuyOrder> getData() {
        return data;
    }

    void loadData(int goodsId, int groupScale, int usePointsType, Integer couponId) {
        // The first argument is a fixed 1, passed as it stands. A failure posts null so the view
        // can stop loading.
        api.initiateGroupBuy(1, goodsId, groupScale, usePointsType, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GroupBuyOrder>() {
                    @Override
                    public void onSuccess(GroupBuyOrder o) {
                        data.postValue(o);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * first is the amount to pay, second the order number; null after orderInfoHandled.
     */
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();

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

    private final MutableLiveData<Integer> orderId = new MutableLiveData<>();

    LiveData<Integer> getOrderId() {
        return orderId;
    }

    void submitOrder(double usePoints, int anonymousState, int groupScale, GroupBuyOrder order, Integer couponId) {
        // Points are cut to an int (12.7 becomes 12). Both prices are sent as strings by
        // concatenation ("" + 9.9 gives "9.9"). The fixed 11 and 0 are passed as they stand.
        api.submitGroupBuyOrder(
                11,
                order.getItemId(),
                (int) usePoints,
                "" + order.getFinalPrice(),
                "" + order.getCurrentPrice(),
                anonymousState,
                couponId,
                order.getCampaignIds(),
                order.getDeductedFromCoupon(),
                order.getSpecialDiscount(),
                groupScale,
                0
        ).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder o) {
                        orderId.postValue(o.getId());

                        // A price of zero or less needs no payment, so the order is purchased
                        // here; otherwise the price and order number go to the view.
                        if (o.getPrice() <= 0) {
                            purchase(o.getOrderNo());
                        } else {
                            orderInfo.postValue(new Pair<>(o.getPrice(), o.getOrderNo()));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed submit only posts the message; no LiveData changes, so the
                        // screen stays as it is.
                        message.postValue(msg);
                    }
                });
    }

    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    /**
     * Completes an order that needs no payment. Success posts true to purchaseResult, while
     * failure shows a toast directly instead of going through message.
     */
    private void purchase(String orderNo) {
        api.purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
