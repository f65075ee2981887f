/*
 * Shows the shopping cart as groups of goods, keeps a running selection and asks the view model to
 * price it. Taps on goods arrive as events that add to or remove from selectedList, while the
 * select-all box rewrites every item's flag at once. Both paths end in loadOrder, whose result
 * comes back through the order LiveData into updateTotalPrice. list is shared with CartAdapter, so
 * it is changed in place and followed by notifyDataSetChanged rather than replaced. Checkout hands
 * selectedList to the settlement screen and reloads the cart when that screen reports success.
 */
package com.quavonex.purchase.ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.databinding.ActivityShoppingCartBinding;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;
import com.quavonex.purchase.ui.cart.settlement.CartSettlementActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartActivity extends BaseActivity {
    private ActivityShoppingCartBinding binding;
    private CartAdapter adapter;
    private static final int REQUEST_CODE_SETTLEMENT = 0x1234;
    /**
     * Same instance the adapter was built with in initRecyclerView; pointing this field at a new
     * list would leave the adapter showing the old one.
     */
    private List<CartItem> list = new ArrayList<>();
    /**
     * Goods the user has ticked; it is cleared on every data load, rebuilt on each select-all
     * change and emptied after a delete.
     */
    private List<GoodsItem> selectedList = new ArrayList<>();
    private ShoppingCartViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShoppingCartActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShoppingCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        bindViewModel();
        setListener();
        initEvent();
        loadData();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void initEvent() {
        EventUtils.subscribe(this, "event_shopping_cart_course_selected_changed", new EventUtils.Callback<GoodsItem>() {
            @Override
            public void onEvent(GoodsItem event) {
                // Select-all is ticked automatically once the selection covers every goods item in
                // every group: with groups of 2 and 3 goods, the fifth selection makes both counts
                // 5.
                if (event.isSelected()) {
                    selectedList.add(event);
                    int count = 0;
                    for (CartItem item : list) {
                        count += item.getList().size();
                    }
                    if (selectedList.size() == count) {
                        // Tag true first so the select-all listener treats this as a display
                        // change and does not rewrite every item's flag.
                        binding.selectAll.setTag(true);
                        binding.selectAll.setChecked(true);
                    }
                } else {
                    // remove relies on GoodsItem equality to find the entry that was added.
                    selectedList.remove(event);
                    if (binding.selectAll.isChecked()) {
                        binding.selectAll.setTag(true);
                        binding.selectAll.setChecked(false);
                    }
                }
                loadOrder();
            }
        });
        EventUtils.subscribe(this, "event_get_coupon", new EventUtils.Callback<GoodsItem>() {
            @Override
            public void onEvent(GoodsItem event) {
                showCouponBottomSheet(event.getGoodsType(), event.getGoodsId());
            }
        });
    }

    private void initRecyclerView() {
        adapter = new CartAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the frequent full notifyDataSetChanged calls redraw rows without
        // change animations.
        binding.recyclerView.setItemAnimator(null);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(ShoppingCartViewModel.class);
        // Every fresh load discards the old selection and resets the checkout display before the
        // rows are replaced.
        viewModel.getData().observe(this, list -> {
            selectedList.clear();
            loadOrder();
            // With the tag false, unchecking a ticked box here runs the listener's bulk path,
            // clearing the flags of the rows about to be replaced.
            binding.selectAll.setTag(false);
            binding.selectAll.setChecked(false);
            // A null list leaves the current rows in place, though the loading indicator is still
            // hidden.
            if (list != null) {
                binding.refreshLayout.finishRefresh();
                this.list.clear();
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
            hideLoading();
        });
        viewModel.getOrder().observe(this, this::updateTotalPrice);
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // Manage mode swaps the buy bar for the delete button; INVISIBLE keeps both in the layout
        // so nothing around them shifts.
        binding.cbManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.cbManage.setText(isChecked ? "完成" : "管理");
            binding.buyLayout.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            binding.btnDelete.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        });
        binding.selectAll.setTag(false);
        binding.selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A true tag marks a programmatic change that must not touch the items
            if ((boolean) binding.selectAll.getTag()) {
                // The tag is reset so the next change made by the user is handled as a bulk
                // change.
                binding.selectAll.setTag(false);
            } else {
                // Rebuilds the selection from the checked state: checked adds every goods item of
                // every group, unchecked leaves it empty.
                selectedList.clear();
                for (CartItem item : list) {
                    for (GoodsItem goodsItem : item.getList()) {
                        goodsItem.setSelected(isChecked);
                    }
                    if (isChecked) {
                        selectedList.addAll(item.getList());
                    }
                }
                adapter.notifyDataSetChanged();
                binding.selectAll.setText(isChecked ? "取消全选" : "全选");
                loadOrder();
            }
        });
        binding.btnBuy.setOnClickListener(view -> {
            // Nothing is sent to settlement without a selection.
            if (selectedList.isEmpty()) {
                return;
            }
            CartSettlementActivity.start(getActivity(), selectedList, REQUEST_CODE_SETTLEMENT);
        });
        binding.btnDelete.setOnClickListener(view -> showDeleteDialog());
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadData();
    }

    private void loadOrder() {
        // With nothing selected no price request is made; the price is cleared and the buy button
        // shows a count of 0.
        if (selectedList.isEmpty()) {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.tvPrice.setText("");
            binding.btnBuy.setText(String.format(Locale.CHINA, "结算(%d)", selectedList.size()));
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (GoodsItem goodsItem : selectedList) {
            ids.add(goodsItem.getId());
        }
        // List.toString gives the bracketed comma form, so ids 5 and 9 are sent as "[5, 9]".
        viewModel.loadOrder(ids.toString());
    }

    private void updateTotalPrice(CartSettlement order) {
        if (order == null) {
            return;
        }
        if (order.getSpecialDiscount() > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(StringUtil.formatPrice("(优惠：￥%s)", order.getSpecialDiscount()));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
        binding.tvPrice.setText(StringUtil.formatPrice("￥%s", order.getTotalPrice()));
        // The button count is taken from selectedList at the time the price arrives.
        binding.btnBuy.setText(String.format(Locale.CHINA, "结算(%d)", selectedList.size()));
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(String.format(Locale.CHINA, "确认将这%d个课程删除？", selectedList.size()))
                .setNegativeButton("我再想想", (dialog, which) -> {
                })
                .setPositiveButton("删除", (dialog, which) -> delete())
                .show();
    }

    /**
     * Removes the selected goods locally and asks the view model to delete them by id, then drops
     * groups left empty, without waiting for the view model's answer.
     */
    private void delete() {
        List<Integer> ids = new ArrayList<>();
        for (GoodsItem goodsItem : selectedList) {
            ids.add(goodsItem.getId());
            for (CartItem item : list) {
                // indexOf matches by equals, and each goods item is looked for in every group,
                // since the group an item belongs to is not kept.
                int index = item.getList().indexOf(goodsItem);
                if (index >= 0) {
                    item.getList().remove(index);
                }
            }
        }
        viewModel.delete(ids.toString());
        // Empty groups are collected first and removed afterwards, because removing from list
        // while iterating over it would throw ConcurrentModificationException.
        List<CartItem> emptyList = new ArrayList<>();
        for (CartItem item : list) {
            if (item.getList().isEmpty()) {
                emptyList.add(item);
            }
        }
        list.removeAll(emptyList);
        // Unchecking select-all with an empty list runs the listener's bulk path over nothing,
        // which also clears selectedList and resets the price display.
        if (list.isEmpty()) {
            binding.selectAll.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        selectedList.clear();
    }

    private void showCouponBottomSheet(int courseType, int courseId) {
        GetCouponBottomSheet.newInstance(courseType, courseId)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cart only when the settlement screen it started reports success.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SETTLEMENT) {
            loadData();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On pads the rows are rebound after a configuration change so they are drawn with the new
        // configuration.
        if (Utils.isPad(this) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
