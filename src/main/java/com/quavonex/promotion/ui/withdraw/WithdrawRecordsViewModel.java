/*
 * Fetches one page of withdrawal records and posts it to data, or posts null on failure.
 * WithdrawRecordsActivity uses the null to tell a failure from an empty page.
 */
package com.quavonex.promotion.ui.withdraw;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.promotion.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WithdrawRecordsViewModel extends BaseViewModel {
    private MutableLiveData<List<WithdrawRecord>> data = new MutableLiveData<>();

    LiveData<List<WithdrawRecord>> getData() {
        return data;
    }

    void loadData(int pageIndex) {
        // Pages hold 20 records. The result is not switched back to the main thread, so it goes
        // out with postValue. A response without a records list also posts null.
        api.getWithdrawRecords(pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<WithdrawRecordResult>() {
                    @Override
                    public void onSuccess(WithdrawRecordResult withdrawRecordResult) {
                        data.postValue(withdrawRecordResult.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                    }
                });
    }
}
