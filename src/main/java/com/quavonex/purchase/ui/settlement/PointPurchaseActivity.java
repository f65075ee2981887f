/*
 * Buys a course or section with points alone. It fetches a points quote on creation and shows it.
 * On submit it creates a points order and then settles it. The quote in data gates submitOrder, so
 * the button does nothing until loadData has succeeded. submitOrder and purchase run as one chain:
 * the loading indicator and the disabled button hold from the first request until either request
 * fails, or the purchase succeeds and the screen returns RESULT_OK and closes.
 */
package com.quavonex.purchase.ui.settlement;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityPointPurchaseBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PointPurchaseActivity extends BaseActivity {

    private ActivityPointPurchaseBinding binding;
    /**
     * Read from the launching intent; id defaults to 0 and buyType to 1, and buyType 1 blanks the
     * section name in showData.
     */
    private int id, buyType;
    /**
     * Latest points quote, null until loadData succeeds; submitOrder reads its balance and amount.
     */
    private CourseSettlement data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        buyType = getIntent().getIntExtra("buy_type", 1);

        binding = ActivityPointPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Resizes the root's children at index 1 and 2; the same call repeats in
        // onConfigurationChanged so the layout is redone after configuration changes.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));

        setListener();

        loadData();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener((v) -> finish());
        throttleFirstClick(binding.tvGetPoints, this::getPoints);
        throttleFirstClick(binding.btnSettlement, this::submitOrder);
    }

    private void getPoints() {
        ActivityJumpUtil.jumpToDailyTask();
    }

    private void submitOrder() {
        if (data == null) {
            return;
        }
        // The balance is checked locally before any request: with a balance of 80 and an amount of
        // 100 it only shows a toast and sends nothing.
        if (data.getPointsBalance() < data.getPointsAmount()) {
            ToastUtil.showShort("积分不足");
            return;
        }
        showLoading();
        // Disabling the button keeps a second tap from creating another order while this one is in
        // flight; each failure path and the final success enable it again.
        binding.btnSettlement.setEnabled(false);
        // Points are truncated to an int, and the price is sent as "0" because this order is paid
        // with points only.
        Network.getInstance().getPurchaseApi().submitPointOrder(
                buyType,
                id,
                (int) data.getPointsAmount(),
                "0"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder data) {
                        // The loading indicator and the disabled button are left as they are here;
                        // purchase clears them when it finishes either way.
                        purchase(data.getOrderNo());
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        binding.btnSettlement.setEnabled(true);
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void purchase(String orderNo) {
        Network.getInstance().getPurchaseApi().purchase(orderNo, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        binding.btnSettlement.setEnabled(true);
                        // RESULT_OK tells the calling screen that the purchase went through before
                        // this one closes.
                        setResult(RESULT_OK);
                        ToastUtil.showShort("购买成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        binding.btnSettlement.setEnabled(true);
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPurchaseApi().coursePointSettlement(buyType, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement data) {
                        PointPurchaseActivity.this.data = data;
                        showData();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void showData() {
        if (data == null) {
            return;
        }

        GlideManager.showCourseCover(getContext(), data.getCourseCover(), binding.ivCourseCover);
        binding.tvCourseName.setText(data.getCourseName());
        binding.tvSectionName.setText(buyType == 1 ? "" : data.getSectionName());
        // With no content items the whole included section is hidden and no adapter is set.
        if (data.getContentList().isEmpty()) {
            binding.includedLayout.setVisibility(View.GONE);
        } else {
            SettlementContentAdapter adapter = new SettlementContentAdapter(data.getContentList());
            binding.recyclerView.setAdapter(adapter);
        }
        // Total and final both show the points amount, as no other deduction applies on this
        // screen.
        binding.tvTotalPrice.setText(StringUtil.formatPrice("%s", data.getPointsAmount()));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", data.getPointsAmount()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
    }
}
