/*
 * Shows a checkout screen for a course section and turns the user's choices into a paid order.
 * onCreate reads the course id and points flag, registers observers on the view model, then
 * requests a price quote. Each quote refresh uses the current type (points on or off) and
 * couponId, and the result repaints the screen through showData. Submitting sends the final price
 * to the view model, whose order info opens PaymentActivity. A RESULT_OK from payment, or a true
 * purchase result, closes the screen with RESULT_OK.
 */
package com.quavonex.purchase.ui.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.ActivityCourseSectionSettlementBinding;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;

import java.util.Locale;

public class CourseSectionSettlementActivity extends BaseActivity {
    private static final int REQUEST_CODE_PAY = 291;
    private ActivityCourseSectionSettlementBinding binding;
    private CourseSectionSettlementViewModel viewModel;
    private CouponDialogFragment fragment;
    private CourseSettlement data;
    private int courseId;
    /**
     * Only the value 2 marks the item as not allowing points; onCreate always overwrites this
     * default, with 0 when the extra is absent.
     */
    private int usePointsTag = 2;
    /**
     * Sent with each quote request: 1 while the points switch is on, 2 while it is off.
     */
    private int type = 2;
    /**
     * Stays null until a coupon is confirmed in the dialog, and is sent with both the quote
     * request and the order.
     */
    private Integer couponId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        usePointsTag = getIntent().getIntExtra("use_points_tag", 0);
        binding = ActivityCourseSectionSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Observers are registered before loadData, so the first quote reaches showData.
        bindViewModel();
        setListener();
        showLoading();
        loadData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseSectionSettlementViewModel.class);
        viewModel.getData().observe(this, data -> {
            if (data != null) {
                this.data = data;
                showData();
            }
            // Runs even for a null quote, so the spinner from onCreate never stays on screen.
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, pair -> {
            if (pair != null && pair.first != null) {
                // The pair carries the amount to pay first and the order number second.
                double total = pair.first;
                String orderNo = pair.second;
                PaymentActivity.start(getActivity(), orderNo, total, REQUEST_CODE_PAY);
                // Called once payment has been launched, so the view model can tell this order
                // info was consumed.
                viewModel.orderInfoHandled();
            }
        });
        viewModel.getPurchaseResult().observe(this, result -> {
            if (result) {
                setResult(RESULT_OK);
                finish();
                ToastUtil.showShort("购买成功");
            }
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            type = isChecked ? 1 : 2;
            // Toggling the switch asks for a new quote instead of adjusting prices locally.
            loadData();
        });
        binding.tvCouponAmount.setOnClickListener(v -> {
            // The dialog opens only after a quote has loaded and it lists at least one usable
            // coupon.
            if (data == null || data.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.btnSettlement.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void loadData() {
        viewModel.loadData(courseId, type, couponId);
    }

    private void showData() {
        if (data == null) {
            return;
        }
        GlideManager.showCourseCover(getContext(), data.getCourseCover(), binding.ivCourseCover);
        binding.tvCourseName.setText(String.format("%s-%s", data.getCourseName(), data.getSectionName()));
        binding.tvCourseOriginalPrice.setText(StringUtil.formatPrice("%s", data.getOriginalPrice()));
        // With points disallowed the switch is disabled and stays off, so type stays 2.
        if (this.usePointsTag == 2) { //该商品不支持积分
            binding.tvPointsDeductionTip.setText("当前商品不支持积分抵扣");
            binding.switchButton.setEnabled(false);
        } else {
            binding.tvPointsDeductionTip.setText(StringUtil.formatPrice("可用%s积分抵扣%s", data.getPointsAmount(), data.getPointsDeductibleAmount()));
        }
        binding.tvCouponAmount.setText(String.format(Locale.CHINA, "有%d个可用优惠券", data.getAvailableCouponList().size()));
        binding.tvCurrentPrice.setText(StringUtil.formatPrice("%s", data.getCurrentPrice()));
        binding.tvPurchasedContentCount.setText(String.format(Locale.CHINA, "已购买课程抵扣（%d门）", data.getPurchasedContentCount()));
        binding.tvDeductedFromPurchasedContent.setText(StringUtil.formatPrice("-%s", data.getDeductedFromPurchasedContent()));
        binding.tvSpecialDiscount.setText(StringUtil.formatPrice("-%s", data.getSpecialDiscount()));
        if(data.getDeductedFromCoupon()>0){
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-%s", data.getDeductedFromCoupon()));
            // When a coupon is applied, the coupon row shows the saving and replaces the count set
            // above.
            binding.tvCouponAmount.setText(StringUtil.formatPrice("优惠%s", data.getDeductedFromCoupon()));
        }else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        if(data.getSpecialDiscount()>0){
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDiscount.setText(StringUtil.formatPrice("-%s", data.getSpecialDiscount()));
        }else {
            binding.specialDiscountLayout.setVisibility(View.GONE);
        }

        binding.tvTotalPrice.setText(StringUtil.formatPrice("%s", data.getFinalPrice()));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", data.getFinalPrice()));
    }


    private void submitOrder() {
        if (data == null) {
            return;
        }
        double total = data.getFinalPrice();
        submitOrder(total);
    }

    private void submitOrder(double total) {
        // Points are spent only while the switch is on, for example 100 when getPointsAmount() is
        // 100, otherwise 0.
        double pointsDeduction = binding.switchButton.isChecked() ? data.getPointsAmount() : 0;
        viewModel.submitOrder(courseId, pointsDeduction, total, data, couponId);
    }

    private void showBottomSheet() {
        // The dialog is built once, from the first quote's price and coupon lists; later quotes do
        // not rebuild it.
        if (this.fragment == null) {
            this.fragment = CouponDialogFragment.newInstance(data.getCurrentPrice(), data.getAvailableCouponList(),data.getUnavailableCouponList());
            this.fragment.setOnConfirmListener(id -> {
                // Confirming stores the chosen id and requests a fresh quote, which redraws the
                // coupon and price rows.
                this.couponId = id;
                loadData();
            });
        }
        this.fragment.show(getSupportFragmentManager(),"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled payment, leaves the checkout open so the user can
        // retry.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
