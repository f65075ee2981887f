/*
 * Shows one order's details, fetched by id through OrderDetailViewModel, and lets the user pay,
 * cancel or delete the order, or open the purchased goods or group. onCreate builds the views and
 * listeners, binds the LiveData observers, then shows loading and requests the order. Each data
 * emission stores the order and redraws the screen through showData. A successful cancel or delete
 * closes the screen with RESULT_OK, and a successful return from the payment screen reloads the
 * order. Button handlers read the stored order, so they act on whatever showData last drew from.
 */
package com.quavonex.purchase.ui.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.DialogUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.BaseActivity;
import com.quavonex.purchase.databinding.ActivityOrderDetailBinding;
import com.quavonex.purchase.ui.DefaultItemDecoration;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.quavonex.purchase.ui.order.GoodsAdapter;
import com.quavonex.purchase.ui.order.GoodsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderDetailActivity extends BaseActivity {

    private OrderDetailViewModel viewModel;
    private ActivityOrderDetailBinding binding;
    private int orderId;
    /**
     * Last order that loaded successfully; a failed reload posts null, which leaves this field
     * unchanged.
     */
    private OrderDetail data;
    private GoodsAdapter adapter;
    /**
     * The adapter is built on this list, and showData refills it in place rather than replacing
     * it, so the adapter keeps seeing the same instance.
     */
    private List<GoodsInfo> list = new ArrayList<>();

    /**
     * Starts the screen for a result, so the fragment gets the RESULT_OK sent on back, cancel or
     * delete. The id travels under "order_id", which onCreate reads.
     */
    public static void start(Fragment fragment, int orderId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is still sent to loadData.
        orderId = getIntent().getIntExtra("order_id", 0);
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onConfigurationChanged passes the same three root children again, so both calls must
        // change together if the layout's child order changes.
        resizeContent(binding.getRoot().getChildAt(1),
                binding.getRoot().getChildAt(2),
                binding.getRoot().getChildAt(3));
        // showLoading comes before loadData because the data observer hides loading on every
        // emission, success or failure.
        initRecyclerView();
        setListener();
        bindViewModel();
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new GoodsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#FFEBEBEB")));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the shared list, which matches the adapter's rows because the
            // adapter holds this same list.
            GoodsInfo info = list.get(position);
            // 1: course, 2: course pack
            switch (info.getJumpTag()) {
                case 1: {
                    if (info.isLiveCourse()) {
                        ActivityJumpUtil.jumpToLiveCourse(info.getJumpId());
                    } else {
                        ActivityJumpUtil.jumpToVodCourse(info.getJumpId());
                    }
                }
                break;
                case 2: {
                    ActivityJumpUtil.jumpToCoursePack(info.getJumpId(), info.getName());
                }
                break;
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            // Back always reports RESULT_OK, the same code a successful cancel returns.
            setResult(Activity.RESULT_OK);
            finish();
        });
        binding.btnDeleteOrder.setOnClickListener(view -> {
            // isGroupBuy chooses the group request over the plain order request; the delete and
            // cancel handlers differ only in which dialog they open.
            if (data.isGroupBuy()) {
                showDeleteGroupDialog();
            } else {
                showDeleteOrderDialog();
            }
        });
        binding.btnCancelOrder.setOnClickListener(view -> {
            if (data.isGroupBuy()) {
                showCancelGroupDialog();
            } else {
                showCancelOrderDialog();
            }
        });
        binding.btnCheckGroup.setOnClickListener(view -> {
            GroupBuyDetailActivity.start(getContext(), null, data.getGroupId());
        });
        binding.btnPay.setOnClickListener(view -> {
            // Request code 123 is the one onActivityResult checks before reloading the order after
            // payment.
            PaymentActivity.start(getActivity(), data.getOrderNo(), data.getPrice(), true, 123);
        });
        binding.goodsInfoLayout.setOnClickListener(view -> {
            checkGoodsDetail();
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);

        // On failure the view model posts null. The old order is kept and redrawn, but loading is
        // still hidden.
        viewModel.getData().observe(this, data -> {
            if (data != null) {
                this.data = data;
            }
            showData();
            hideLoading();
        });

        // A null value is ignored. False only hides loading and leaves the screen open, with the
        // reason shown by the message observer.
        viewModel.getCancelResult().observe(this, success -> {
            if (success == null) {
                return;
            }

            hideLoading();
            if (success) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        viewModel.getMessage().observe(this, message -> {
            ToastUtil.showShort(message);
        });
    }

    @Override
    protected void loadData() {
        // The id read from the intent is reused for every reload.
        viewModel.loadData(orderId);
    }

    private void showData() {
        // Nothing is drawn until a load has succeeded at least once.
        if (data == null) {
            return;
        }
        binding.ivState.setImageResource(data.getStateIcon());
        binding.tvState.setText(data.getStateText());
        binding.stateLayout.setBackgroundResource(data.getStateBg());
        // Order matters: the fallback below overwrites the expiry text whenever the expiry is
        // empty, even for an unpaid order. A paid order (also one reloaded after payment) shows none.
        binding.text.setText(data.orderUnpaid() ? String.format(Locale.CHINA, "订单过期时间：%s", data.getExpiryTime()) : "");
        if (TextUtils.isEmpty(data.getExpiryTime())) {
            binding.text.setText("赶快去看看吧");
        }

        // A non-null list, even an empty one, hides the single-goods header and fills the
        // adapter's rows. A null list shows the header for one item, and clicking it runs
        // checkGoodsDetail.
        if (data.getList() != null) {
            binding.goodsInfoLayout.setVisibility(View.GONE);
            list.clear();
            list.addAll(data.getList());
            adapter.notifyDataSetChanged();
        } else {
            binding.goodsInfoLayout.setVisibility(View.VISIBLE);
            GlideManager.showCourseCover(getContext(), data.getGoodsCover(), binding.ivCover);
            binding.tvGoodsName.setText(data.getGoodsName());
            binding.tvGoodsPrice.setText(StringUtil.formatPrice("￥%s", data.getGoodsTotalPrice()));
        }

        binding.tvOrderNo.setText(String.format(Locale.CHINA, "订单号：%s", data.getOrderNo()));
        // Hidden while there is no payment time; a reload after payment shows it.
        binding.tvPaymentTime.setVisibility(TextUtils.isEmpty(data.getPaymentTime()) ? View.GONE : View.VISIBLE);
        binding.tvPaymentTime.setText(String.format(Locale.CHINA, "支付时间：%s", data.getPaymentTime()));

        // The scale text is filled in for every order but shown only for group buys.
        binding.tvGroupScale.setVisibility(data.isGroupBuy() ? View.VISIBLE : View.GONE);
        binding.tvGroupScale.setText(String.format(Locale.CHINA, "拼团人数：%s人团", data.getGroupScale()));

        binding.tvDealTime.setVisibility(TextUtils.isEmpty(data.getDealTime()) ? View.GONE : View.VISIBLE);
        binding.tvDealTime.setText(String.format(Locale.CHINA, "成交时间：%s", data.getDealTime()));

        binding.tvGoodsTotalPrice.setText(StringUtil.formatPrice(data.getGoodsTotalPrice()));

        // Discount and coupon rows are only ever switched to visible here, when the amount is
        // above 0. A zero amount leaves each row as the layout or an earlier draw left it.
        if (data.getSpecialDiscount() > 0) {
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDeduction.setText(StringUtil.formatPrice("-%s", data.getSpecialDiscount()));
        }

        if (data.getDeductedFromCoupon() > 0) {
            binding.deductedFromCouponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.formatPrice("-%s", data.getDeductedFromCoupon()));
        }

        binding.tvOrderPrice.setText(StringUtil.formatPrice("￥%s", data.getOrderPrice()));

        // If the deal succeeded, the pay button is hidden. Otherwise, an unpaid order shows pay
        // and hides check-group, overriding the group-buy branch.
        if (data.dealSuccess()) {
            binding.btnCancelOrder.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
            binding.btnDeleteOrder.setVisibility(View.VISIBLE);
            if (data.isGroupBuy()) {
                binding.btnCheckGroup.setVisibility(View.VISIBLE);
            } else {
                binding.btnCheckGroup.setVisibility(View.GONE);
            }
        } else {
            // All four buttons are reset first, so the checks below only need to turn buttons on
            // or off.
            binding.btnCancelOrder.setVisibility(View.VISIBLE);
            binding.btnDeleteOrder.setVisibility(View.GONE);
            binding.btnCheckGroup.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);

            if (data.isGroupBuy()) {
                binding.btnCheckGroup.setVisibility(View.VISIBLE);
                if (data.groupingFail()) {
                    binding.btnCancelOrder.setVisibility(View.GONE);
                }
            }

            if (data.orderUnpaid()) {
                binding.btnPay.setVisibility(View.VISIBLE);
                binding.btnCheckGroup.setVisibility(View.GONE);
            }
        }
    }

    private void showDeleteGroupDialog() {
        // Deleting a group order sends the same cancelGroup request as cancelling it; the listener
        // passed last starts that request.
        DialogUtils.showCustomDialog(getContext(), "确定删除订单吗", "", "点错了", "删除订单", null, view -> {
            cancelGroup();
        });
    }

    private void showCancelGroupDialog() {
        DialogUtils.showCustomDialog(getContext(), "确定取消订单吗", "拼团成功前可随时取消拼团", "点错了", "取消订单", null, view -> {
            cancelGroup();
        });
    }

    private void cancelGroup() {
        // Loading stays up until cancelResult arrives.
        showLoading();
        viewModel.cancelGroup(orderId);
    }

    private void checkGoodsDetail() {
        // 1: vod course, 2: course pack, 3: live course
        switch (data.getJumpTag()) {
            case 1: {
                ActivityJumpUtil.jumpToVodCourse(data.getJumpId());
            }
            break;
            case 2: {
                ActivityJumpUtil.jumpToCoursePack(data.getJumpId(), data.getGoodsName());
            }
            break;
            case 3: {
                ActivityJumpUtil.jumpToLiveCourse(data.getJumpId());
            }
            break;
        }
    }

    private void showDeleteOrderDialog() {
        // Deleting a plain order also goes through cancelOrder, the same request as cancelling it.
        DialogUtils.showCustomDialog(getContext(), "确定删除订单吗", "", "点错了", "删除订单", null, view -> {
            cancelOrder();
        });
    }

    private void showCancelOrderDialog() {
        DialogUtils.showCustomDialog(getContext(), "确定取消订单吗", "", "点错了", "取消订单", null, view -> {
            cancelOrder();
        });
    }

    private void cancelOrder() {
        showLoading();
        viewModel.cancelOrder(orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 123, the code btnPay passes, reloads the
        // order; the data observer then hides loading.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            showLoading();
            loadData();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the layout adjustment from onCreate to the same children after a
        // configuration change.
        resizeContent(binding.getRoot().getChildAt(1),
                binding.getRoot().getChildAt(2),
                binding.getRoot().getChildAt(3));
    }
}
