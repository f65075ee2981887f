/*
 * Shows a bottom-sheet dialog that fetches the coupons offered for one goods item and lets the
 * user claim them. newInstance stores goodsType and goodsId in the arguments, and onCreateView
 * reads them back. onViewCreated builds the adapter before starting the load, so the load result
 * can refill the shared list and hand it to the adapter. A claim sends the coupon's couponId and,
 * on success, marks matching entries as claimed and redraws them. Both requests run on the io
 * scheduler and deliver their results on the main thread.
 */
package com.quavonex.purchase.ui.cart;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.BottomSheetGetCouponBinding;
import com.quavonex.purchase.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCouponBottomSheet extends DialogFragment {
    private BottomSheetGetCouponBinding binding;
    private int goodsType;
    private int goodsId;
    /**
     * Backing list shared by the adapter, the load callback, the claim callback and the click
     * handler, which all index it by position.
     */
    private List<CouponItem> list = new ArrayList<>();
    private Adapter adapter;

    public static GetCouponBottomSheet newInstance(int goodsType, int goodsId) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", goodsType);
        bundle.putInt("goodsId", goodsId);
        GetCouponBottomSheet fragment = new GetCouponBottomSheet();
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        goodsType = getArguments().getInt("goodsType");
        goodsId = getArguments().getInt("goodsId");
        binding = BottomSheetGetCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams();
    }

    public void setLayoutParams() {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a 1920 px tall display gives 1920 × 0.66 = 1267.2, which the cast truncates
            // to 1267 px.
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before loadData, because onSuccess calls adapter.setList and
        // would find no adapter otherwise.
        initRecyclerView();
        loadData();
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void initRecyclerView() {
        // On tablets the layout manager is chosen before the adapter exists, so the swap step in
        // setLayoutManager is skipped here.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(getResources().getConfiguration());
        }
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);
        // Only the claim button is registered as a child view, so any child click claims the
        // coupon at that row, using couponId rather than id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponItem item = list.get(position);
            getCoupon(item.getCouponId());
        });
    }

    private void loadData() {
        Network.getInstance()
                .getPurchaseApi()
                .getCourseCoupon(goodsType, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CouponItem>>() {
                    @Override
                    public void onSuccess(List<CouponItem> couponItems) {
                        // The list is cleared first, so a null result leaves it empty and the
                        // adapter shows the no-coupon empty view.
                        list.clear();
                        if (couponItems != null) {
                            list.addAll(couponItems);
                        }
                        adapter.setList(list);
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });

    }

    private void getCoupon(int couponId) {
        Network.getInstance()
                .getPurchaseApi()
                .getCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.showShort("领取成功");
                        // The loop does not stop at the first match, so every entry with this
                        // couponId is set to status 3 and redrawn, which makes its label read as
                        // claimed.
                        for (int i = 0; i < list.size(); i++) {
                            CouponItem couponItem = list.get(i);
                            if (couponItem.getCouponId() == couponId) {
                                couponItem.setStatus(3);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // The failure message is shown to the user as a toast.
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig);
        }
    }

    /**
     * Landscape gets a two-column grid and portrait a single column; when the adapter already
     * exists it is swapped back in so that rows are laid out by the new manager.
     */
    private void setLayoutManager(Configuration configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (adapter != null) {
            binding.recyclerView.swapAdapter(adapter, false);
        }
    }

    static class Adapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

        Adapter(@Nullable List<CouponItem> data) {
            super(R.layout.item_get_coupon, data);
            addChildClickViewIds(R.id.item_coupon_get);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CouponItem item) {
            // Both the amount and the discount texts are set on every row, and visibility decides
            // which one shows: amount for face-value coupons, the discount layout for type 2.
            helper.setText(R.id.item_coupon_name, item.getName())
                    .setText(R.id.item_coupon_terms, item.getTerms())
                    .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                    .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                    .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                    .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                    .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                    .setText(R.id.item_coupon_rule, item.getRule());

            // The show-rule toggle keeps its state only in the view's selected flag, not in
            // CouponItem, and its listener is reattached on every bind.
            TextView tvShowRule = helper.getView(R.id.item_coupon_show_rule);
            tvShowRule.setOnClickListener(v -> {
                tvShowRule.setSelected(!tvShowRule.isSelected());
                helper.setGone(R.id.item_coupon_rule, !tvShowRule.isSelected());
            });
        }
    }


}
