/*
 * Loads a course settlement quote and submits the resulting order, publishing each outcome as
 * LiveData for a view to observe. The CourseSettlement that loadData puts in data is what the view
 * later passes back to submitOrder. An order that still costs money is published through orderInfo
 * so the view can open payment. A free order is settled here through purchase and reported through
 * purchaseResult. Failures post null or false to the matching LiveData and put the server text on
 * the inherited message LiveData.
 */
package com.quavonex.purchase.ui.settlement;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseSettlementViewModel extends BaseViewModel {

    /**
     * Latest quote; a failed load sets it to null, replacing any earlier quote.
     */
    private final MutableLiveData<CourseSettlement> data = new MutableLiveData<>();

    LiveData<CourseSettlement> getData() {
        return data;
    }

    void loadData(int buyType, int id, int couponType, Integer userCouponId) {
        api.courseSettlement(buyType, id, couponType, userCouponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement _data) {
                        data.postValue(_data);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * Pair of the amount still to pay and the order number, set only for orders priced above zero;
     * null after a failure or once orderInfoHandled runs.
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
        // setValue, unlike postValue, updates at once and must run on the main thread, so this is
        // meant to be called from the view.
        orderInfo.setValue(null);
    }

    void submitOrder(
            int buyType,
            int id,
            double pointsAmount,
            double price,
            CourseSettlement data,
            Integer userCouponId
    ) {
        // Points are truncated to an int, so 12.7 becomes 12, and prices go out as Java's double
        // text, so 10 is sent as "10.0". No observeOn is set, so these callbacks run on an io
        // thread, which is why they use postValue.
        api.submitCourseOrder(
                buyType,
                id,
                (int) pointsAmount,
                price + "",
                data.getCurrentPrice() + "",
                userCouponId,
                data.getCampaignIds(),
                data.getDeductedFromCoupon(),
                data.getSpecialDiscount()
        ).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder _data) {
                        // A price of zero or below means nothing is left to pay, so the order is
                        // settled at once instead of going through payment.
                        if (_data.getPrice() <= 0) {
                            purchase(_data.getOrderNo());
                        } else {
                            orderInfo.postValue(new Pair<>(_data.getPrice(), _data.getOrderNo()));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        orderInfo.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    private void purchase(String orderNo) {
        // Only reached for orders with nothing to pay; the result goes to purchaseResult rather
        // than orderInfo.
        api.purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object _data) {
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        purchaseResult.postValue(false);
                        message.postValue(msg);
                    }
                });
    }
}
