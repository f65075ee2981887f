/*
 * One coupon page of the coupon dialog, listing CouponItem rows; when type is 0 the user can
 * toggle at most one coupon by clicking. Clicks change tempList, a pending pick that starts as a
 * copy of the list passed to setSelectedList. showText recomputes the total saving from tempList
 * after each change, and nothing leaves the fragment until confirm copies tempList into the
 * caller's list.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavonex.common.app.Constants;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.FragmentSelectCouponBinding;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCouponFragment extends Fragment {
    private FragmentSelectCouponBinding binding;

    private CouponAdapter adapter;
    private int type;
    private List<CouponItem> list;
    private double price;
    private List<CouponItem> selectedList = new ArrayList<>();
    private List<CouponItem> tempList = new ArrayList<>();

    public static SelectCouponFragment newInstance(int type, double price, List<CouponItem> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putDouble("price", price);
        bundle.putSerializable("list", (Serializable) list);
        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies rather than keeps the caller's list; call it before the view is created, since
     * onCreateView uses it to mark items.
     */
    public void setSelectedList(List<CouponItem> selectedList) {
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        price = getArguments().getDouble("price");
        list = (List<CouponItem>) getArguments().getSerializable("list");
        for (CouponItem item : list) {
            // Membership is tested with contains, so the marking depends on how CouponItem defines
            // equality.
            item.setSelected(selectedList.contains(item));
        }
        binding = FragmentSelectCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // The pending pick restarts from the given selection each time the view is built.
        tempList.clear();
        tempList.addAll(selectedList);
        showText();
    }

    private void initRecyclerView() {
        adapter = new CouponAdapter(list, type);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);
        // Only type 0 pages get a click handler; pages of other types are read-only.
        if (type == 0) {
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                CouponItem item = adapter.getItem(position);
                if (item != null) {
                    // Clicking a selected coupon deselects it, while clicking another first clears
                    // every mark, so at most one coupon stays selected. The full refresh is needed
                    // because the position of the previously selected row is not tracked.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        tempList.remove(item);
                        adapter.notifyItemChanged(position);
                    } else {
                        tempList.clear();
                        for (CouponItem item2 : list) {
                            item2.setSelected(false);
                        }
                        item.setSelected(true);
                        tempList.add(item);
                        adapter.notifyDataSetChanged();
                    }
                }
                showText();
            });
        }
    }

    private void showText() {
        if (tempList.isEmpty()) {
            binding.tvDiscountInfo.setVisibility(View.GONE);
        } else {
            // The info line becomes visible only when this flag is on, but its text is updated
            // either way.
            if (Constants.showSelectedCoupon) {
                binding.tvDiscountInfo.setVisibility(View.VISIBLE);
            }
            // Discount coupons scale the price, the others subtract a fixed amount
            double reduction = 0;
            double discount = price;
            for (CouponItem item : tempList) {
                if (item.isDiscount()) {
                    discount = discount * (item.getAmount() / 10);
                } else {
                    reduction += item.getAmount();
                }
            }
            // The saving is the part scaled away plus the fixed reductions. For example, price 100
            // with one fixed coupon of 15 leaves discount at 100 and gives 0 + 15 = 15. The ###.##
            // pattern keeps at most two decimals and drops a zero fraction, so this shows as 15.
            double discountAmount = price - discount + reduction;
            binding.tvDiscountInfo.setText(String.format(Locale.CHINA, "已选%d个优惠，共优惠%s元", tempList.size(), new DecimalFormat("###.##").format(discountAmount)));
        }
    }

    /**
     * The parameter shadows the field: the pending pick is written into the caller's list, and
     * tempList is then emptied.
     */
    public void confirm(List<CouponItem> selectedList) {
        selectedList.clear();
        selectedList.addAll(tempList);
        tempList.clear();
    }
}
