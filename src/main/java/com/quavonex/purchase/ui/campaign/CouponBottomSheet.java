/*
 * Bottom-sheet dialog that lists the coupons for one goods id and lets the user claim them.
 * onViewCreated builds the adapter over the shared list before loading, so the network callbacks
 * always have an adapter to notify. A claim request starts from the row's claim button and, on
 * success, updates the matching rows in place. The window size is set on every resume, and on pads
 * again after a configuration change.
 */
package com.quavonex.purchase.ui.campaign;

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

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.BottomSheetCouponBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.CouponItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponBottomSheet extends DialogFragment {
    private BottomSheetCouponBinding binding;
    /**
     * The list handed to the adapter; loadData and getCoupon change it in place and then notify
     * the adapter.
     */
    private List<CouponItem> list = new ArrayList<>();
    private Adapter adapter;
    private int goodsId;

    public static CouponBottomSheet newInstance(int goodsId) {
        Bundle args = new Bundle();
        args.putInt("goods_id", goodsId);
        CouponBottomSheet fragment = new CouponBottomSheet();
        fragment.setArguments(args);
        // The theme is chosen here, before the dialog exists, because the style must be set before
        // the dialog is created.
        fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme);

        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        goodsId = getArguments().getInt("goods_id");
        binding = BottomSheetCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Sizing runs on each resume, once getDialog has a window, so the sheet gets its width and
        // height before it appears.
        setLayoutParams(getResources().getConfiguration());
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadData, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        loadData();

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    private void loadData() {
        Network.getInstance()
                .getPurchaseApi()
                .getCourseCoupon(1, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CouponItem>>() {
                    @Override
                    public void onSuccess(List<CouponItem> result) {
                        // The list is cleared before it is refilled so that a repeat load doesn't
                        // duplicate rows. The loading view is swapped for the list only on
                        // success; on failure it stays visible behind the toast.
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);
        // Only the claim button reports child clicks (see the Adapter constructor). Coupons the
        // user already holds send no request.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CouponItem item = list.get(position);
            if (!item.isAlreadyHave()) {
                getCoupon(item.getCouponId());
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
                    public void onSuccess(Object result) {
                        ToastUtil.showShort("领取成功");
                        // Every row with the claimed coupon id is set to status 3 and redrawn
                        // individually, so convert relabels its button without rebinding the whole
                        // list.
                        for (int i = 0; i < list.size(); i++) {
                            CouponItem item = list.get(i);
                            if (item.getCouponId() == couponId) {
                                item.setStatus(3);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones keep their first sizing; only pads recompute it on rotation.
        if (!Utils.isPad(requireContext())) {
            return;
        }
        setLayoutParams(newConfig);
    }

    /**
     * Landscape width is 40% of the screen width (a 2000 px screen gives 800 px); portrait uses
     * the full width. The height is 66% of the display height, so 1920 px gives 1267 after
     * truncation. The window sits at the bottom with a transparent background.
     */
    private void setLayoutParams(Configuration configuration) {
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = (int) (ScreenUtils.getScreenWidth() * 0.4f);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    static class Adapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

        Adapter(List<CouponItem> data) {
            super(R.layout.item_get_coupon, data);
            // Registers the claim button for child clicks, which drive the listener set in
            // initRecyclerView.
            addChildClickViewIds(R.id.item_coupon_get);
        }

        @Override
        protected void convert(BaseViewHolder holder, CouponItem item) {
            // Discount coupons hide the plain amount and show the discount layout instead, and
            // vice versa.
            holder.setText(R.id.item_coupon_name, item.getName())
                    .setText(R.id.item_coupon_get, item.isAlreadyHave() ? "已领取" : "立即领取")
                    .setText(R.id.item_coupon_terms, item.getTerms())
                    .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.getAmount()))
                    .setText(R.id.item_coupon_validity_period, StringUtil.format("有效期：%s", item.getValidityPeriod()))
                    .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                    .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                    .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%S", item.getAmount()))
                    .setText(R.id.item_coupon_rule, item.getRule());

            TextView show = holder.getView(R.id.item_coupon_show_rule);
            // Each tap flips the toggle's selected state, and the rule text is shown only while
            // the toggle is selected.
            show.setOnClickListener(v -> {
                show.setSelected(!show.isSelected());
                holder.setGone(R.id.item_coupon_rule, !show.isSelected());
            });
        }
    }
}
