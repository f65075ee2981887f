/*
 * Settles a task order whose cost can be partly covered by points. It loads a quote, lets the user
 * switch the points deduction on or off, and submits the order. Each flip of sbCount stores the
 * deduction type and reloads the quote, so data holds the latest reply. An order with money left
 * goes to PaymentActivity under request code 291; otherwise it is settled at once through
 * purchase. Both paths end by opening TaskPaySuccessActivity, and its RESULT_OK closes this screen
 * with RESULT_OK.
 */
package com.quavonex.purchase.ui.settlement.task;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityTaskSettlementBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.settlement.CourseSettlement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskSettlementActivity extends BaseActivity {

    private ActivityTaskSettlementBinding binding;
    private int id;
    /**
     * Read from the intent; 2 disables the points switch in initView, and any other value leaves
     * it enabled.
     */
    private int usePointsTag;
    /**
     * Stays 0 until the switch is first flipped, and is sent unchanged to taskSettlement.
     */
    private int type; //抵扣方式 1是积分 2现金
    private CourseSettlement data;
    /**
     * Order number from the last successful submit, which both the payment step and the direct
     * purchase use.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));

        id = getIntent().getIntExtra("id", 0);
        usePointsTag = getIntent().getIntExtra("use_points_tag", 0);

        initView();
        loadData();
        setListener();
    }

    private void initView() {
        if (usePointsTag == 2) {
            ToastUtil.showToast("当前订单不支持积分抵扣");
            binding.tvPoints.setText("当前订单不支持积分抵扣");
            // With the switch disabled the user cannot flip it, so its reload in setListener never
            // fires.
            binding.sbCount.setEnabled(false);
        }else {
            binding.sbCount.setEnabled(true);
            binding.tvPoints.setText("当前订单支持积分抵扣");
        }
    }

    private void setListener() {
        binding.ivBack.setOnClickListener((v) -> finish());
        binding.sbCount.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked maps to 1 and unchecked to 2, and each flip fetches a fresh quote so the
            // prices shown match the chosen mode.
            type = isChecked ? 1 : 2;
            loadData();
        });
        binding.btnSubmitOrder.setOnClickListener((v) -> {
            if (data != null) {
                submitOrder(data.getFinalPrice());
            }
        });
    }

    private void submitOrder(double price) {
        if (data == null) {
            return;
        }
        double points = 0;
        // Points are sent only while the switch is checked; a quote of 35.6 points is truncated to
        // 35.
        if (binding.sbCount.isChecked()) {
            points = data.getPointsAmount();
        }

        Network.getInstance().getPurchaseApi().submitTaskOrder(4, id, (int) points, price + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder data) {
                        orderNo = data.getOrderNo();
                        // Only a positive amount goes through payment; zero or less is settled
                        // directly with purchase.
                        if (data.getPrice() > 0) {
                            // 291 is the request code that onActivityResult matches to open the
                            // success screen after payment.
                            PaymentActivity.start(getActivity(), orderNo, data.getPrice(), 291);
                        } else {
                            purchase(orderNo);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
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
                        ToastUtil.showToast("支付成功！");
                        // The free path opens the success screen directly, with the same request
                        // code the paid path uses after payment.
                        TaskPaySuccessActivity.start(getActivity(), REQUEST_CODE_PAY_SUCCESS);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPurchaseApi().taskSettlement(4, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement data) {
                        TaskSettlementActivity.this.data = data;
                        showData();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void showData() {
        // Runs only from loadData's success callback, right after data has been set.
        GlideManager.showImage(getContext(), data.getCourseCover(), binding.ivIcon);
        binding.tvTitle.setText(data.getCourseName());
        binding.tvContent.setText(data.getSectionName());
        binding.tvCurrentPrice.setText(StringUtil.formatPrice("￥%s", data.getCurrentPrice())); //原价
        binding.tvDeductedFromPoints.setText(StringUtil.formatPrice("-￥%s", data.getDeductedFromPoints())); // 积分抵扣
        binding.tvTotalPrice.setText(StringUtil.formatPrice("-￥%s", data.getFinalPrice())); //优惠后的价格

        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", data.getFinalPrice())); //最后价格

        // The VIP row is made visible only when the quote carries a VIP price.
        if (data.getVipPrice() != null) {
            binding.vipPriceLayout.setVisibility(View.VISIBLE);
            binding.tvVipPrice.setText(StringUtil.formatPrice("￥%s", data.getVipPrice()));
        }
    }

    /**
     * Request code for TaskPaySuccessActivity; its RESULT_OK makes this screen finish with
     * RESULT_OK.
     */
    private final int REQUEST_CODE_PAY_SUCCESS = 3254;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks chain the flow: a successful payment opens the success screen, and that
        // screen's success closes this one.
        if (resultCode == RESULT_OK && requestCode == 291) {
            TaskPaySuccessActivity.start(getActivity(), REQUEST_CODE_PAY_SUCCESS);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY_SUCCESS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
    }
}
