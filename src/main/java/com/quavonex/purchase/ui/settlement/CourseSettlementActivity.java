/*
 * Checkout screen for one course. It reads the course id, buy type and points tag from the intent,
 * asks CourseSettlementViewModel for a settlement quote and renders it. Toggling the points switch
 * or confirming a coupon updates type or couponId and requests a fresh quote. Submitting sends the
 * quote's final price and the points amount to the view model. The view model replies either with
 * order info, which opens PaymentActivity, or with a purchase result for orders completed without
 * payment. Either success returns RESULT_OK to the caller and closes the screen.
 */
package com.quavonex.purchase.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivitySettlementBinding;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;

import java.util.Locale;

public class CourseSettlementActivity extends BaseActivity {
    private ActivitySettlementBinding binding;
    private CourseSettlementViewModel viewModel;
    private CouponDialogFragment fragment;

    private CourseSettlement data;
    private int courseId;
    /**
     * The value 2 means the course does not support points deduction; showData then disables the
     * switch.
     */
    private int usePointsTag = 2;
    /**
     * Values above 4 hide the purchased-content deduction row.
     */
    private int buyType = 1;

    /**
     * Sent with every quote request: 1 when the points switch is on, 2 when it is off.
     */
    private int type = 2;
    /**
     * Null means no coupon has been picked; the coupon dialog's confirm callback sets it.
     */
    private Integer couponId = null;

    private static final int REQUEST_CODE_PAY = 0x123;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        buyType = getIntent().getIntExtra("buy_type", 1);
        usePointsTag = getIntent().getIntExtra("use_points_tag", 0);
        binding = ActivitySettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Applied to the root's second and third children, and applied again on configuration
        // changes.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
        bindViewModel();
        setListener();
        // The data observer hides the loading view even when the quote is null.
        showLoading();
        loadData();

        if (buyType > 4) {
            binding.purchasedLayout.setVisibility(View.GONE);
        }
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseSettlementViewModel.class);
        viewModel.getData().observe(this, data -> {
            if (data != null) {
                this.data = data;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, orderInfo -> {
            hideLoading();
            // The submit button is re-enabled on any reply, including a null one.
            binding.btnSettlement.setEnabled(true);
            // The pair holds the price first and the order number second; payment opens only when
            // the price is present.
            if (orderInfo != null && orderInfo.first != null) {
                double price = orderInfo.first;
                String number = orderInfo.second;
                PaymentActivity.start(getActivity(), number, price, REQUEST_CODE_PAY);
                viewModel.orderInfoHandled();
            }
        });
        viewModel.getPurchaseResult().observe(this, end -> {
            hideLoading();
            binding.btnSettlement.setEnabled(true);
            // Only a true result counts as a completed purchase.
            if (end) {
                setResult(Activity.RESULT_OK);
                finish();
                ToastUtil.showShort("购买成功");
            }
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Any change to points use re-prices the order on the server.
            type = isChecked ? 1 : 2;
            loadData();
        });
        binding.tvCouponAmount.setOnClickListener(view -> {
            // Tapping does nothing beyond a toast until a quote exists and it lists at least one
            // usable coupon.
            if (data == null || data.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.btnSettlement.setOnClickListener(view -> submitOrder());
    }

    @Override
    protected void loadData() {
        viewModel.loadData(buyType, courseId, type, couponId);
    }

    private void showData() {
        if (data == null) {
            return;
        }
        GlideManager.showCourseCover(getContext(), data.getCourseCover(), binding.ivCourseCover);
        binding.tvCourseName.setText(data.getCourseName());
        double currentPrice = data.getCurrentPrice();
        binding.tvCourseOriginalPrice.setText(StringUtil.formatPrice("￥%s", currentPrice));
        // Tag 2 shows the unsupported text and locks the switch; any other tag shows the available
        // points and the amount they deduct.
        if (usePointsTag == 2) {
            binding.tvPointsDeductionTip.setText("当前商品不支持积分抵扣");
            binding.switchButton.setEnabled(false);
        } else {
            binding.tvPointsDeductionTip.setText(
                    StringUtil.formatPrice("可用%s积分抵扣￥%s", data.getPointsAmount(), data.getPointsDeductibleAmount()));
        }
        // This count text is replaced below by the discount amount whenever the quote includes a
        // coupon deduction above 0.
        binding.tvCouponAmount.setText(String.format(Locale.CHINA, "有%d个可用优惠券", data.getAvailableCouponList().size()));
        binding.tvCurrentPrice.setText(StringUtil.formatPrice("￥%s", data.getCurrentPrice()));
        binding.tvPurchasedContentCount.setText(String.format(Locale.CHINA, "已购买课程抵扣（%d门）", data.getPurchasedContentCount()));
        binding.tvDeductedFromPurchasedContent.setText(StringUtil.formatPrice("-￥%s", data.getDeductedFromPurchasedContent()));
        binding.tvSpecialDiscount.setText(StringUtil.formatPrice("-￥%s", data.getSpecialDiscount()));
        if (data.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-￥%s", data.getDeductedFromCoupon()));
            binding.tvCouponAmount.setText(StringUtil.formatPrice("优惠￥%s", data.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        if (data.getSpecialDiscount() > 0) {
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDiscount.setText(StringUtil.formatPrice("-￥%s", data.getSpecialDiscount()));
        } else {
            binding.specialDiscountLayout.setVisibility(View.GONE);
        }
        // The total and the final price both display the quote's amount payable.
        binding.tvTotalPrice.setText(StringUtil.formatPrice("￥%s", data.getFinalPrice()));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("￥%s", data.getFinalPrice()));
    }

    private void submitOrder() {
        if (data == null) {
            return;
        }
        // Submits using the price from the latest quote, not a value computed on the client.
        submitOrder(data.getFinalPrice());
    }

    private void submitOrder(double finalPrice) {
        if (data == null) {
            return;
        }
        showLoading();
        // Disabled until a view model reply re-enables it, which blocks repeated submissions.
        binding.btnSettlement.setEnabled(false);
        double pointsDeduction = 0;
        // The points amount is sent only while the switch is checked; otherwise the deduction is
        // 0.
        if (binding.switchButton.isChecked()) {
            pointsDeduction = data.getPointsAmount();
        }
        viewModel.submitOrder(buyType, courseId, pointsDeduction, finalPrice, data, couponId);
    }

    private void showBottomSheet() {
        // The dialog is built once from the first quote's prices and coupon lists and reused
        // afterwards. Confirming stores the coupon id and reloads the quote.
        if (fragment == null) {
            fragment = CouponDialogFragment.newInstance(data.getCurrentPrice(), data.getAvailableCouponList(), data.getUnavailableCouponList());
            fragment.setOnConfirmListener(id -> {
                couponId = id;
                loadData();
            });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful payment is passed on to the caller in the same way as a direct purchase.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same child resizing done in onCreate.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
    }

}
