/*
 * Backs a course detail screen: it loads bottom-bar data, toggles the collected state, starts a
 * purchase, adds to the cart and signals reloads, publishing each outcome through LiveData. Each
 * request subscribes on the io scheduler with no observeOn, so results are published with
 * postValue. The collected flag is a plain field that loadBottomBarData seeds and collect flips.
 * Failures of collect, buy and addToCart are posted as text to the inherited message LiveData.
 */
package com.telnovel.ycme.ui.course;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.network.model.BottomBarData;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class CourseDetailViewModel extends BaseViewModel {
    private final MutableLiveData<BottomBarData> bottomBarData = new MutableLiveData<>();
    /**
     * Mirrors the server's collected state. It is not LiveData and is read only by collect to
     * choose the flag to send.
     */
    private boolean isCollected = false;
    private final MutableLiveData<Boolean> commentAbility = new MutableLiveData<>();
    private MutableLiveData<Boolean> purchasedState = new MutableLiveData<>();

    public LiveData<BottomBarData> getBottomBarData() {
        return bottomBarData;
    }

    public LiveData<Boolean> getCommentAbility() {
        return commentAbility;
    }

    public LiveData<Boolean> getPurchasedState() {
        return purchasedState;
    }

    public void loadBottomBarData(int courseId) {
        Network.getInstance().getAppApi().getBottomBarData(courseId).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<BottomBarData>() {
                    @Override
                    public void onSuccess(BottomBarData data) {
                        Log.d("ccc", "CourseDetailViewModel.onSuccess: ");
                        // The purchase flag feeds both purchasedState and commentAbility, so
                        // commentAbility is true exactly when the course has been purchased.
                        purchasedState.postValue(data.hasPurchased());
                        commentAbility.postValue(data.hasPurchased());
                        bottomBarData.postValue(data);
                        isCollected = data.hasCollected();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private final MutableLiveData<Boolean> collectedState = new MutableLiveData<>();

    public LiveData<Boolean> getCollectedState() {
        return collectedState;
    }

    public void collect(int courseId) {
        // Sends the opposite of the current state: 0 when isCollected is true, otherwise 1. Before
        // loadBottomBarData succeeds, isCollected is false, so the flag sent is 1.
        int hasFlag = isCollected ? 0 : 1;
        Network.getInstance().getAppApi().collect(courseId, 1, hasFlag).subscribeOn(Schedulers.io()).subscribe(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The local flag flips only after the server accepts the change, so a failed
                // request leaves it and collectedState unchanged.
                isCollected = !isCollected;
                collectedState.postValue(isCollected);
            }

            @Override
            public void onFail(String msg) {
                message.postValue(msg);
            }
        });
    }

    private final MutableLiveData<Pair<Boolean, Integer>> buyResult = new MutableLiveData<>();

    public LiveData<Pair<Boolean, Integer>> getBuyResult() {
        return buyResult;
    }

    public void buy(int goodsType, int goodsId) {
        Network.getInstance().getCommonApi()
                .buy(goodsType, goodsId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                            // Code 0 is success, and the pair carries goodsType, e.g. (true, 2).
                            // Otherwise the pair carries the server code, e.g. (false, 5). A
                            // thrown error gives (false, -1). Observers must therefore read the
                            // second value according to the first.
                            if (result.code == 0) {
                                buyResult.postValue(new Pair<>(true, goodsType));
                            } else {
                                message.postValue(result.msg);
                                buyResult.postValue(new Pair<>(false, result.code));
                            }
                        },
                        e -> {
                            buyResult.postValue(new Pair<>(false, -1));
                            message.postValue("购买失败");
                        });
    }

    public MutableLiveData<Boolean> needReload = new MutableLiveData<>();
    public LiveData<Boolean> getNeedReload(){
        return needReload;
    }
    public void reloadData(){
        // Only ever posts true, so each call acts as a fresh signal rather than a change of state.
        needReload.postValue(true);
    }

    public void addToCart(int goodsType, int goodsId) {
        Network.getInstance().getAppApi()
                .addToCart(goodsType,goodsId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Success only posts a fixed confirmation text through message; no other
                        // state is updated.
                        message.postValue("课程已加入购物车");
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
