/*
 * Holds the three network calls behind the join-group-buy screen: loading the price quote,
 * submitting the order and settling a zero-price order. Results reach the activity through three
 * LiveData streams. A submitted order with a price above 0 is emitted as an amount and order
 * number for payment. A price of 0 or less triggers purchase, which reports success on the
 * purchase result stream. The activity clears the pending payment with orderInfoHandled after
 * acting on it.
 */
package com.quavonex.purchase.ui.groupbuy.join;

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

public class JoinGroupBuyViewModel extends BaseViewModel {
    private final MutableLiveData<GroupBuyOrder> data = new MutableLiveData<>();
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<GroupBuyOrder> getData() {
        return data;
    }

    void loadData(int goodsId, int usePointsType, int groupId, int groupScale, Integer couponId) {
        api.joinGroupBuy(1, goodsId, usePointsType, groupId, groupScale, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GroupBuyOrder>() {

                    @Override
                    public void onSuccess(GroupBuyOrder order) {
                        data.postValue(order);
                    }

                    @Override
                    public void onFail(String message) {
                        // Posting null lets the activity's observer hide its loading state while
                        // keeping the old quote.
                        data.postValue(null);
                        // Uses the message stream inherited from the base view model, not this
                        // method's parameter.
                        JoinGroupBuyViewModel.this.message.postValue(message);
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
        // setValue needs the main thread; the activity calls this from its observer, which runs on
        // the main thread.
        orderInfo.setValue(null);
    }

    void submitOrder(double pointDeduction, double finalPrice, int anonymousState, int groupScale, int groupId, GroupBuyOrder order, Integer couponId) {
        // The points value is cast to int, which truncates, so 12.7 is sent as 12. The prices are
        // sent as strings by concatenation, so 99.0 becomes "99.0".
        api.submitGroupBuyOrder(11, order.getItemId(), (int) pointDeduction,
                        finalPrice + "", order.getCurrentPrice() + "",
                        anonymousState, couponId,
                        order.getCampaignIds(), order.getDeductedFromCoupon(),
                        order.getSpecialDiscount(), groupScale, groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder courseOrder) {
                        // Nothing left to pay: settle directly, otherwise go to payment
                        if (courseOrder.getPrice() <= 0) {
                            purchase(courseOrder.getOrderNo());
                        } else {
                            orderInfo.postValue(new Pair<>(courseOrder.getPrice(), courseOrder.getOrderNo()));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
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
                        // Only true is posted; a failure shows a toast and leaves the activity
                        // open.
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }
}
