/*
 * Loads the cart, prices a selection and deletes goods. Each runs as a request subscribed on the
 * io scheduler with no observeOn, so callbacks run off the main thread. Results therefore reach
 * observers through postValue. Failures go to the inherited message LiveData, and api is inherited
 * as well.
 */
package com.quavonex.purchase.ui.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.network.CartListResult;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The cart's groups, the price quote for the selected goods, and deleting goods from the cart.
 */
public class ShoppingCartViewModel extends BaseViewModel {
    private final MutableLiveData<List<CartItem>> data = new MutableLiveData<>();
    private final MutableLiveData<CartSettlement> order = new MutableLiveData<>();

    LiveData<List<CartItem>> getData() {
        return data;
    }

    LiveData<CartSettlement> getOrder() {
        return order;
    }

    /**
     * A failed load posts null, so the screen still hides its loading state.
     */
    void loadData() {
        api.getCartList()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CartListResult>() {
                    @Override
                    public void onSuccess(CartListResult result) {
                        // A null result also posts null, so observers see null both on failure and
                        // for an empty body; a non-null result posts its list, which may itself be
                        // null.
                        data.postValue(result == null ? null : result.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * The ids string is sent as given, and the second argument is always null from here.
     */
    void loadOrder(String ids) {
        api.cartSettlement(ids, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CartSettlement>() {
                    @Override
                    public void onSuccess(CartSettlement settlement) {
                        order.postValue(settlement);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure, order keeps its last value, so an observer still holds the
                        // previous quote and only message changes.
                        message.postValue(msg);
                    }
                });
    }

    /**
     * Posts nothing on success, so neither data nor order changes until loadData or loadOrder is
     * called again.
     */
    void delete(String ids) {
        api.deleteFromCart(ids)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
