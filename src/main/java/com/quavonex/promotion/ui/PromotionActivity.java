/*
 * Shows the user's remaining promotion balance and links to the rules, withdrawal, earnings
 * records, promotion records and invite screens. Earnings are reloaded in every onResume, so the
 * balance refreshes when the user comes back from another screen. The same response fills
 * totalEarnings and maxLevel, which the earnings and promotion record buttons pass on.
 */
package com.quavonex.promotion.ui;

import android.os.Bundle;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.StringUtil;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.databinding.ActivityPromotionBinding;
import com.quavonex.promotion.network.Network;
import com.quavonex.promotion.ui.earnings.EarningsRecordsActivity;
import com.quavonex.promotion.ui.promotion.PromotionRecordsActivity;
import com.quavonex.promotion.ui.withdraw.WithdrawActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PromotionActivity extends BaseActivity {

    private ActivityPromotionBinding binding;

    /**
     * Record depth passed to PromotionRecordsActivity; it starts at 3, and after a load it is the
     * server level capped at 3, so a level of 5 becomes 3 while 2 stays 2.
     */
    private int maxLevel = 3;
    /**
     * Null until the first successful load; until then the earnings records button does nothing.
     */
    private Double totalEarnings = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPromotionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        throttleFirstClick(binding.tvRule, v -> PromotionRulesActivity.start(getContext()));
        throttleFirstClick(binding.btnWithdraw, v -> WithdrawActivity.start(getContext()));
        throttleFirstClick(binding.tvEarningsRecords, v -> {
            if (totalEarnings != null) {
                EarningsRecordsActivity.start(getContext(), totalEarnings);
            }
        });
        throttleFirstClick(binding.tvPromotionRecords, v -> PromotionRecordsActivity.start(getContext(), maxLevel));
        throttleFirstClick(binding.tvInvite, v -> InviteActivity.start(getContext()));
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPromotionApi().getPromotionEarnings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PromotionEarnings>() {
                    @Override
                    public void onSuccess(PromotionEarnings data) {
                        totalEarnings = data.getTotalEarnings();
                        // The displayed balance is the remaining amount formatted by StringUtil,
                        // not the lifetime total.
                        binding.tvAmount.setText(StringUtil.formatPrice(data.getAmount()));
                        maxLevel = data.getLevel();
                        if (maxLevel > 3) {
                            maxLevel = 3;
                        }
                    }

                    // A failed load leaves the previous balance, total and level in place.
                    @Override
                    public void onFail(String errMsg) {

                    }
                });
    }
}
