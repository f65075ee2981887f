/*
 * Holds the course package screen's state as LiveData and runs its network calls on the RxJava io
 * scheduler. Loading bottom bar data publishes the purchase state and the full data and seeds a
 * local collected flag. collect uses that flag to choose its request type and flips it only on
 * success. Results are delivered with postValue because the callbacks run on the io thread.
 * Failures from collect and addToCart go to the inherited message LiveData.
 */
package com.telnovel.ycme.ui.course.detail.pack;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnovel.ycme.BaseViewModel;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.network.model.BottomBarData;
import com.quavonex.common.network.ResultObserver;

import io.reactivex.schedulers.Schedulers;

public class CoursePackageViewModel extends BaseViewModel {
    private MutableLiveData<String> cover = new MutableLiveData<>();
    /**
     * Set to true by reloadData; the activity refetches when it observes true.
     */
    MutableLiveData<Boolean> needReload = new MutableLiveData<>();
    private MutableLiveData<BottomBarData> bottomBarData = new MutableLiveData<>();
    /**
     * Local copy of the collected state, read by collect; it stays false until loadBottomBarData
     * succeeds.
     */
    private boolean isCollected = false;
    private MutableLiveData<Boolean> collectedState = new MutableLiveData<>();
    private MutableLiveData<Pair<Integer, Integer>> goodsInfo = new MutableLiveData<>();
    private MutableLiveData<Integer> unlockType = new MutableLiveData<>();
    private MutableLiveData<Boolean> purchasedState = new MutableLiveData<>();

    public LiveData<String> getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover.postValue(cover);
    }

    LiveData<BottomBarData> getBottomBarData() {
        return bottomBarData;
    }

    public LiveData<Boolean> getPurchasedState() {
        return purchasedState;
    }

    void loadBottomBarData(int id) {
        Network.getInstance().getAppApi().getBottomBarData(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<BottomBarData>() {

                    @Override
                    public void onSuccess(BottomBarData data) {
                        // Purchase state is posted before the full data, and each reaches
                        // observers later on the main thread.
                        purchasedState.postValue(data.hasPurchased());
                        bottomBarData.postValue(data);
                        // A plain field rather than LiveData, because only collect reads it.
                        isCollected = data.hasCollected();
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    LiveData<Boolean> getCollectedState() {
        return collectedState;
    }

    void collect(int id) {
        // Sends 0 when already collected and 1 otherwise, so each tap requests the opposite of the
        // current state.
        int type = isCollected ? 0 : 1;
        Network.getInstance().getAppApi().collect(id, 1, type)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Flipped only after the server accepts, so a failed request leaves both
                        // the flag and the button unchanged.
                        isCollected = !isCollected;
                        collectedState.postValue(isCollected);
                    }

                    @Override
                    public void onFail(String message) {
                        CoursePackageViewModel.this.message.postValue(message);
                    }
                });
    }

    LiveData<Pair<Integer, Integer>> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(int goodsId, int goodsType) {
        // Packed as (goodsId, goodsType); the activity reads first and second in that order.
        goodsInfo.postValue(new Pair<>(goodsId, goodsType));
    }

    public LiveData<Integer> getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType.postValue(unlockType);
    }

    public LiveData<Boolean> getNeedReload() {
        return needReload;
    }

    void reloadData() {
        needReload.postValue(true);
    }

    /**
     * Arguments go to the API in the order goodsType, goodsId; the activity passes 1 and the
     * package id.
     */
    void addToCart(int goodsType, int goodsId) {
        Network.getInstance().getAppApi().addToCart(goodsType, goodsId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        // Success is reported through the same message LiveData as failures, and
                        // the activity shows both as toasts.
                        CoursePackageViewModel.this.message.postValue("课程已加入购物车");
                    }

                    @Override
                    public void onFail(String message) {
                        CoursePackageViewModel.this.message.postValue(message);
                    }
                });
    }

}
