/*
 * Checkout screen for joining an existing group buy. It reads the goods, group, group size and
 * points flag from the intent, asks the view model for a price quote and renders it. It requests a
 * new quote whenever points deduction or the coupon changes. On submit, the view model either
 * settles a zero-price order itself and reports through the purchase result, or emits an amount
 * and order number so this screen opens payment. A successful settlement or payment finishes the
 * screen with RESULT_OK.
 */
package com.quavonex.purchase.ui.groupbuy.join;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityJoinGroupBuyBinding;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;

import java.util.Locale;

public class JoinGroupBuyActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to tell a payment result apart from other results.
     */
    private static final int REQUEST_CODE_PAY = 291;
    private int goodsId;
    private int groupId;
    private int groupScale;
    /**
     * Set to 1 while the anonymize switch is checked and 0 otherwise; sent with the order.
     */
    private int anonymousState = 0;
    /**
     * Supplied by the caller; 2 means this product does not allow points, and showData then
     * disables the points switch.
     */
    private int usePointsTag = 2;
    // 1 = deduct points, 2 = don't
    private int usePointsType = 2;
    /**
     * Null until a coupon is confirmed in the sheet; after that it is sent with every reload and
     * with the order.
     */
    private Integer couponId;
    /**
     * Latest successful quote; it stays null until the first load succeeds, which is why the
     * coupon and submit paths check it.
     */
    private GroupBuyOrder order;
    /**
     * Created on the first coupon tap and reused afterwards.
     */
    private CouponDialogFragment fragment;
    private JoinGroupBuyViewModel viewModel;
    private ActivityJoinGroupBuyBinding binding;

    public static void start(Activity activity, int goodsId, int groupScale, int groupId, int usePointsTag, int requestCode) {
        Intent intent = new Intent(activity, JoinGroupBuyActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_scale", groupScale);
        intent.putExtra("use_points_tag", usePointsTag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        groupId = getIntent().getIntExtra("group_id", 0);
        groupScale = getIntent().getIntExtra("group_scale", 0);
        // Defaults to 2, so a missing extra leaves points deduction disabled.
        usePointsTag = getIntent().getIntExtra("use_points_tag", 2);
        binding = ActivityJoinGroupBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same call runs again in onConfigurationChanged with the same two root children.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
        // The view model must exist before the listeners and loadData run, because both use it.
        initViewModel();
        setListener();
        // The data observer hides this loading state on both outcomes, because a failed load posts
        // null.
        showLoading();
        loadData();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(JoinGroupBuyViewModel.class);
        viewModel.getData().observe(this, order -> {
            // A failed load delivers null, so the previous quote and screen are kept.
            if (order != null) {
                this.order = order;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, pair -> {
            // Skips the null posted by orderInfoHandled, so re-observing after the activity is
            // recreated does not open payment again.
            if (pair != null && pair.first != null) {
                double orderAmount = pair.first;
                String orderNo = pair.second;
                PaymentActivity.start(getActivity(), orderNo, orderAmount, REQUEST_CODE_PAY);
                viewModel.orderInfoHandled();
            }
        });
        viewModel.getPurchaseResult().observe(this, success -> {
            // Only posted after a zero-price order is settled without payment.
            if (success) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.sbPointDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reloads the quote with the new type so the shown prices include or drop the
            // deduction.
            usePointsType = isChecked ? 1 : 2;
            loadData();
        });
        binding.tvCoupon.setOnClickListener(v -> {
            // The sheet opens only when the current quote has available coupons; otherwise a toast
            // is shown.
            if (order != null && !order.getAvailableCouponList().isEmpty()) {
                showBottomSheet();
            } else {
                ToastUtil.showShort("暂无可用优惠券");
            }
        });
        binding.sbAnonymize.setOnCheckedChangeListener((buttonView, isChecked) -> anonymousState = isChecked ? 1 : 0);
        binding.btnSettlement.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void loadData() {
        viewModel.loadData(goodsId, usePointsType, groupId, groupScale, couponId);
    }

    private void showData() {
        if (order == null) return;
        GlideManager.showCourseCover(getContext(), order.getCourseCover(), binding.ivCover);
        binding.tvTitle.setText(order.getCourseName());
        binding.tvOriginalPrice.setText(StringUtil.formatPrice("%s", order.getOriginalPrice()));
        // With tag 2 the switch is disabled, so usePointsType stays 2 for every reload.
        if (usePointsTag == 2) {
            binding.pointDeduction.setText("当前商品不支持积分抵扣");
            binding.sbPointDeduction.setEnabled(false);
        } else {
            binding.pointDeduction.setText(StringUtil.formatPrice("可用%s积分抵扣%s", order.getPointsAmount(), order.getPointsDeductibleAmount()));
        }
        // Replaced further down by the coupon saving whenever a coupon deduction is greater than
        // 0.
        binding.tvCoupon.setText(String.format(Locale.CHINA, "有%d个可用优惠券", order.getAvailableCouponList().size()));
        binding.tvGroupScale.setText(String.format(Locale.CHINA, "%d人团", groupScale));
        binding.tvCurrentPrice.setText(StringUtil.formatPrice("%s", order.getCurrentPrice()));
        binding.tvPurchasedContentCount.setText(String.format(Locale.CHINA, "已购买课程抵扣（%d门）", order.getPurchasedContentCount()));
        binding.tvDeductedFromPurchasedContent.setText(StringUtil.formatPrice("-%s", order.getDeductedFromPurchasedContent()));
        if (order.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-%s", order.getDeductedFromCoupon()));
            binding.tvCoupon.setText(StringUtil.formatPrice("优惠%s", order.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        // Both the total and the final price fields show the same final price.
        binding.tvTotalPrice.setText(StringUtil.formatPrice("%s", order.getFinalPrice()));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", order.getFinalPrice()));
    }

    private void showBottomSheet() {
        if (fragment == null) {
            // The price and coupon lists are fixed when the sheet is first opened; later quotes do
            // not update this instance.
            fragment = CouponDialogFragment.newInstance(order.getCurrentPrice(), order.getAvailableCouponList(), order.getUnavailableCouponList());
            fragment.setOnConfirmListener(couponId -> {
                this.couponId = couponId;
                loadData();
            });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    private void submitOrder() {
        if (order == null) return;
        // Returns without submitting or giving feedback when the balance is below the final price;
        // for example, a balance of 50 against 80 does nothing.
        if (order.getBalance() < order.getFinalPrice()) return;
        submitOrder(order.getFinalPrice());
    }

    private void submitOrder(double finalPrice) {
        // Points are sent only while the switch is checked; otherwise 0 is sent.
        double pointsAmount = binding.sbPointDeduction.isChecked() ? order.getPointsAmount() : 0d;
        viewModel.submitOrder(pointsAmount, finalPrice, anonymousState, groupScale, groupId, order, couponId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the layout call from onCreate after rotation or another configuration change.
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
    }
}
