/*
 * Confirmation screen for starting a new group buy. It loads a priced GroupBuyOrder for the goods,
 * group size, points choice and coupon, and lets the user turn on points deduction or anonymity
 * and pick a coupon before submitting. Each points or coupon change calls loadData again, so the
 * server recalculates every price. After submitting, the view model either reports a completed
 * free purchase, which opens the success screen, or posts a price and order number, which opens
 * PaymentActivity. A paid result also opens the success screen, and a success result finishes this
 * screen with RESULT_OK for the caller.
 */
package com.quavonex.purchase.ui.groupbuy.init;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityInitiateGroupBuyBinding;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;

import java.util.Locale;

public class InitiateGroupBuyActivity extends BaseActivity {

    /**
     * Request code for PaymentActivity; RESULT_OK from it opens the success screen.
     */
    private static final int REQUEST_CODE_PAY = 0x123;
    /**
     * Request code for the success screen; RESULT_OK from it is passed back to the caller.
     */
    private static final int REQUEST_CODE_SUCCESS = 0x133;

    private ActivityInitiateGroupBuyBinding binding;

    private InitiateGroupBuyViewModel viewModel;

    public static void start(Activity activity, int courseId, int groupScale, int usePointsTag, int requestCode) {
        Intent starter = new Intent(activity, InitiateGroupBuyActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("group_scale", groupScale);
        starter.putExtra("use_points_tag", usePointsTag);
        activity.startActivityForResult(starter, requestCode);
    }

    public static void start(Fragment fragment, int courseId, int groupScale, int usePointsTag, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), InitiateGroupBuyActivity.class);
        starter.putExtra("course_id", courseId);
        starter.putExtra("group_scale", groupScale);
        starter.putExtra("use_points_tag", usePointsTag);
        fragment.startActivityForResult(starter, requestCode);
    }

    /**
     * 0 for a normal order, 1 for anonymous; sent unchanged with the order.
     */
    private int anonymousState = 0; //匿名
    /**
     * 2 marks goods without points support, which disables the points switch. 2 is also the
     * default when the extra is missing.
     */
    private int usePointsTag = 2;
    private int goodsId;
    private int groupScale;
    /**
     * 1 when the points switch is on, 2 when off; passed to loadData.
     */
    private int usePointsType = 2;
    /**
     * Null until a coupon is confirmed in the dialog.
     */
    private Integer couponId;    //优惠券id
    private GroupBuyOrder order;
    /**
     * Set from the view model, which posts it before the payment info or purchase result, so the
     * success screen gets it.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goodsId = getIntent().getIntExtra("course_id", 0);
        groupScale = getIntent().getIntExtra("group_scale", 0);
        usePointsTag = getIntent().getIntExtra("use_points_tag", 2);

        binding = ActivityInitiateGroupBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));

        bindViewModel();
        setListener();

        showLoading();
        loadData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(InitiateGroupBuyViewModel.class);
        // A failed load posts null, which keeps the last order on screen and still hides loading.
        viewModel.getData().observe(this, order -> {
            if (order != null) {
                this.order = order;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderId().observe(this, id -> orderId = id);
        // first is the price and second the order number. The null check skips the value after
        // orderInfoHandled clears it.
        viewModel.getOrderInfo().observe(this, pair -> {
            if (pair != null && pair.first != null) {
                double price = pair.first;
                String orderNo = pair.second;
                PaymentActivity.start(getActivity(), orderNo, price, REQUEST_CODE_PAY);
                viewModel.orderInfoHandled();
            }

        });
        // Only true is ever posted, after a free order has been purchased.
        viewModel.getPurchaseResult().observe(this, purchased -> {
            if (purchased) {
                InitiateSuccessActivity.start(getActivity(), orderId, REQUEST_CODE_SUCCESS);
            }
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Reloads so the server prices the order with or without points.
        binding.sbPointDeduction.setOnCheckedChangeListener((button, checked) -> {
            usePointsType = checked ? 1 : 2;
            loadData();
        });
        binding.tvCoupon.setOnClickListener(v -> {
            // A coupon sheet opens only if there is a loaded order with at least one usable
            // coupon.
            if (order == null || order.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.sbAnonymize.setOnCheckedChangeListener((button, checked) ->
                anonymousState = checked ? 1 : 0);
        binding.btnSettlement.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void loadData() {
        viewModel.loadData(goodsId, groupScale, usePointsType, couponId);
    }

    private void showData() {
        if (order == null) {
            return;
        }
        GlideManager.showCourseCover(getContext(), order.getCourseCover(), binding.ivCover);
        binding.tvTitle.setText(order.getCourseName());
        binding.tvOriginalPrice.setText(StringUtil.formatPrice("%s", order.getOriginalPrice()));
        // Tag 2 disables the switch; any other tag shows the points amount and how much it
        // deducts.
        if (usePointsTag == 2) {
            binding.pointDeduction.setText("当前商品不支持积分抵扣");
            binding.sbPointDeduction.setEnabled(false);
        } else {
            binding.pointDeduction.setText(StringUtil.formatPrice("可用%s积分抵扣%s", order.getPointsAmount(), order.getPointsDeductibleAmount()));
        }
        binding.tvCoupon.setText(String.format(Locale.CHINA, "有%d个可用优惠券", order.getAvailableCouponList().size()));
        binding.tvGroupScale.setText(String.format(Locale.CHINA, "%d人团", groupScale));
        binding.tvCurrentPrice.setText(StringUtil.formatPrice("%s", order.getCurrentPrice()));
        binding.tvPurchasedContentCount.setText(String.format(Locale.CHINA, "已购买课程抵扣（%d门）", order.getPurchasedContentCount()));
        binding.tvDeductedFromPurchasedContent.setText(StringUtil.formatPrice("-%s", order.getDeductedFromPurchasedContent()));
        // The coupon row shows only for a positive coupon deduction, and the coupon label then
        // shows the discount instead of the number of coupons.
        if (order.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-%s", order.getDeductedFromCoupon()));
            binding.tvCoupon.setText(StringUtil.formatPrice("优惠%s", order.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }

        binding.tvTotalPrice.setText(StringUtil.formatPrice("%s", order.getFinalPrice()));
        binding.tvFinalPrice.setText(StringUtil.formatPrice("%s", order.getFinalPrice()));
    }

    /**
     * Created on first use from the order loaded then, and reused afterward. Later reloads do not
     * rebuild it, so it keeps its first price and coupon lists.
     */
    private CouponDialogFragment fragment;

    private void showBottomSheet() {
        if (fragment == null) {
            fragment = CouponDialogFragment.newInstance(order.getCurrentPrice(), order.getAvailableCouponList(), order.getUnavailableCouponList());
            fragment.setOnConfirmListener(id -> {
                couponId = id;
                loadData();
            });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    private void submitOrder() {
        if (order == null) {
            return;
        }
        // Sends the points amount only when the switch is checked; otherwise 0.
        double point = binding.sbPointDeduction.isChecked() ? order.getPointsAmount() : 0d;
        viewModel.submitOrder(point, anonymousState, groupScale, order, couponId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment success opens the success screen, using the order id the view model posted.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            InitiateSuccessActivity.start(getActivity(), orderId, REQUEST_CODE_SUCCESS);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SUCCESS) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeContent(binding.getRoot().getChildAt(1), binding.getRoot().getChildAt(2));
    }
}
