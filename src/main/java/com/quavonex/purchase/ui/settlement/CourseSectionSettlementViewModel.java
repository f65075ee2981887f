package com.quavonex.purchase.ui.settlement;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the settlement for one course section and submits its order. Results reach the UI through
 * LiveData.
 */
public class CourseSectionSettlementViewModel extends BaseViewModel {
    private final MutableLiveData<CourseSettlement> data = new MutableLiveData<>();
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<CourseSettlement> getData() {
        return data;
    }

    void loadData(int courseId, int sectionId, Integer couponId) {
        api.courseSettlement(3, courseId, sectionId, couponId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement courseSettlement) {
                        data.postValue(courseSettlement);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure, data is set to null so observers drop the old settlement,
                        // and the message is posted for display.
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * Holds the order price and order number, set after a successful submit.
     */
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

    /**
     * quantity is truncated to int, so 2.9 becomes 2. payAmount and the current price are sent as
     * strings via "" + double, so 10 becomes "10.0". postValue works from the io thread because
     * there is no observeOn here. On failure only the message is posted, so orderInfo keeps its last value.
     */
    void submitOrder(int productId, double quantity, double payAmount, CourseSettlement settlement, Integer couponId) {
        api.submitCourseOrder(1, productId, (int) quantity, "" + payAmount, "" + settlement.getCurrentPrice(),
                couponId, settlement.getCampaignIds(), settlement.getDeductedFromCoupon(),
                settlement.getSpecialDiscount()).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder courseOrder) {
                        orderInfo.postValue(new Pair<>(courseOrder.getPrice(), courseOrder.getOrderNo()));
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    /**
     * Success posts true. Failure posts only the message and leaves purchaseResult as it was.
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
                        message.postValue(msg);
                    }
                });
    }
}
