/*
 * Fetches group-buy details and share links on an IO thread and publishes them through LiveData
 * for the detail screen. Without observeOn the callbacks may run off the main thread, which is why
 * every update uses postValue. A failure posts null to the matching LiveData and the error text to
 * the inherited message LiveData, so the screen can clear loading and show a toast.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.network.ShareLink;

import io.reactivex.schedulers.Schedulers;

public class GroupBuyDetailViewModel extends BaseViewModel {

    private MutableLiveData<GroupBuyDetail> data = new MutableLiveData<>();

    LiveData<GroupBuyDetail> getData() {
        return data;
    }

    /**
     * Null ids are passed to the API unchanged.
     */
    void loadData(Integer orderId, Integer groupId) {
        api.getCourseGroupBuyDetail(orderId, groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<GroupBuyDetail>() {
                    @Override
                    public void onSuccess(GroupBuyDetail o) {
                        data.postValue(o);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    private MutableLiveData<String> shareLink = new MutableLiveData<>();

    LiveData<String> getShareLink() {
        return shareLink;
    }

    /**
     * Posts only the link string from the ShareLink response; the activity opens the share sheet
     * when it is not null.
     */
    void loadShareLink(int groupId) {
        api.getGroupBuyShareLink(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ShareLink>() {
                    @Override
                    public void onSuccess(ShareLink o) {
                        shareLink.postValue(o.getLink());
                    }

                    @Override
                    public void onFail(String msg) {
                        shareLink.postValue(null);
                        message.postValue(msg);
                    }
                });
    }
}
