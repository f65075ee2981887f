/*
 * Shows the price breakdown for the goods chosen in the cart and turns it into an order. The goods
 * arrive as a serialized list; their ids are priced by the view model together with an optional
 * coupon, and each new CartSettlement is stored in order and drawn by showData. Choosing a coupon
 * stores its id and prices again, and submitting sends the stored order. The view model then
 * either completes a free order or asks for the payment screen. Either success ends with
 * RESULT_OK, which the calling cart uses to reload.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityCartSettlementBinding;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartSettlementActivity extends BaseActivity {
    private static final int REQUEST_CODE_PAY = 0x123;
    private ActivityCartSettlementBinding binding;
    private CartSettlement order;
    private GoodsAdapter adapter;
    private List<GoodsItem> list = new ArrayList<>();
    private CartSettlementViewModel viewModel;
    /**
     * Null until a coupon is confirmed in the dialog; it goes with every price request and with
     * the submitted order.
     */
    private Integer couponId = null;
    /**
     * Sum of the goods prices, added up in showData and passed to the coupon dialog when it is
     * first created.
     */
    double price = 0;
    /**
     * Created once and reused, so later openings show the coupon lists it was built with.
     */
    private CouponDialogFragment fragment;

    public static void start(Activity activity, List<GoodsItem> list, int requestCode) {
        Intent intent = new Intent(activity, CartSettlementActivity.class);
        // The cast needs the caller's list to be Serializable; the cart passes an ArrayList.
        intent.putExtra("list", (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initRecyclerView builds the adapter on list.
        list.addAll((List<GoodsItem>) getIntent().getSerializableExtra("list"));
        binding = ActivityCartSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resizeContent(binding.getRoot().getChildAt(1),binding.getRoot().getChildAt(2));
        initRecyclerView();
        bindViewModel();
        setListener();
        // hideLoading runs in the data observer on success and on failure.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new GoodsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CartSettlementViewModel.class);
        viewModel.getData().observe(this, order -> {
            if (order != null) {
                this.order = order;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, orderInfo -> {
            // first is the payable amount; the value is cleared through orderInfoHandled right
            // after payment opens, and the null that follows is skipped here.
            if (orderInfo != null && orderInfo.first != null) {
                double price = orderInfo.first;
                String orderNo = orderInfo.second;
                PaymentActivity.start(getActivity(), orderNo, price, REQUEST_CODE_PAY);
                viewModel.orderInfoHandled();
            }
        });
        viewModel.getPurchaseResult().observe(this, result -> {
            // Set only for orders completed without payment; the cart sees RESULT_OK and reloads.
            if (result) {
                setResult(RESULT_OK);
                finish();
                ToastUtil.showShort("购买成功");
            }
        });

        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvCouponAmount.setOnClickListener(view -> {
            // Coupons can be chosen only after a price has loaded and at least one coupon is
            // usable.
            if (order == null || order.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.btnSubmitOrder.setOnClickListener(view -> submitOrder());
    }

    @Override
    protected void loadData() {
        List<Integer> ids = new ArrayList<>();
        for (GoodsItem goodsItem : list) {
            ids.add(goodsItem.getId());
        }
        // Ids go in bracketed list form, e.g. "[5, 9]", with couponId null until a coupon is
        // chosen.
        viewModel.loadData(ids.toString(), couponId);
    }

    private void showData() {
        for (GoodsItem item : list) {
            price += item.getPrice();
        }
        // This coupon count is overwritten below with the coupon saving when the order has a
        // coupon deduction.
        binding.tvCouponAmount.setText(String.format(Locale.CHINA, "有%d个可用优惠券", order.getAvailableCouponList().size()));
        binding.tvPrice.setText(StringUtil.formatPrice("￥%s", order.getPrice()));
        binding.tvDeductedFromPurchasedContent.setText(StringUtil.formatPrice("￥%s", order.getDeductedFromPurchasedContent()));
        if (order.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-%s", order.getDeductedFromCoupon()));
            binding.tvCouponAmount.setText(StringUtil.formatPrice("优惠￥%s", order.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        if (order.getSpecialDiscount() > 0) {
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDiscount.setText(StringUtil.formatPrice("-%s", order.getSpecialDiscount()));
        } else {
            binding.specialDiscountLayout.setVisibility(View.GONE);
        }
        binding.tvTotalPrice.setText(StringUtil.formatPrice("￥%s", order.getTotalPrice()));
        // The total and final price both show amountPayable.
        binding.tvFinalPrice.setText(StringUtil.formatPrice("￥%s", order.getTotalPrice()));
    }

    private void submitOrder() {
        if (order == null) {
            return;
        }
        // Points are used only when the deduction switch is on; otherwise 0 is sent.
        double pointsAmount = binding.sbPointDeduction.isChecked() ? order.getPointsAmount() : 0;
        viewModel.submitOrder(pointsAmount, order, couponId);
    }

    private void showBottomSheet() {
        if (fragment == null) {
            fragment = CouponDialogFragment.newInstance(price, order.getAvailableCouponList(), order.getUnavailableCouponList());
            // Confirming a coupon prices the same goods again with that coupon, and the result
            // redraws the screen through showData.
            fragment.setOnConfirmListener(couponId -> {
                this.couponId = couponId;
                loadData();
            });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A paid order passes RESULT_OK on to the cart and closes this screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the resizeContent call from onCreate for the new configuration.
        resizeContent(binding.getRoot().getChildAt(1),binding.getRoot().getChildAt(2));
    }
}
