/*
 * Shows one tab of the user's orders, filtered by the type passed to newInstance and loaded page
 * by page through OrderListViewModel. loadData sends (type, pageIndex) to the view model. The data
 * observer replaces the whole list when pageIndex is 1 and appends otherwise, and it also closes
 * the refresh or load-more indicator. Row buttons open a confirm dialog whose positive action
 * calls the view model. The cancel observers then remove the row whose id the view model returns.
 * A RESULT_OK from payment or order detail resets to page 1 and reloads. On tablets, the layout
 * manager follows the orientation.
 */
package com.quavonex.purchase.ui.order.list;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.util.DialogUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;
import com.quavonex.purchase.ui.order.OrderItem;
import com.quavonex.purchase.ui.order.detail.OrderDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private OrderListAdapter adapter;
    private OrderListViewModel viewModel;
    /**
     * The adapter is built on this same list object, so the positions in click callbacks and the
     * index-based removals in the cancel observers refer to it.
     */
    private List<OrderItem> list = new ArrayList<>();

    /**
     * Request codes let onActivityResult tell a return from payment apart from a return from order
     * detail.
     */
    private static final int REQUEST_CODE_PAY = 0x123;
    private static final int REQUEST_CODE_DETAIL = 0x223;

    private int type;
    /**
     * 1 marks a first-page request. The data observer reads it to choose between replace and
     * append, so it must be set before loadData is called.
     */
    private int pageIndex = 1;
    /**
     * Makes only the first onResume trigger the initial load; later resumes keep the current list.
     */
    private boolean isFirst = true;

    /**
     * The tab type travels in the arguments bundle and is read back in onCreateView.
     */
    public static OrderListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        initRecyclerView();
        bindViewModel();
        // Pull-to-refresh resets to page 1 so the response replaces the list instead of being
        // appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        // A layout manager is chosen here only on tablets.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(getResources().getConfiguration());
        }
        adapter = new OrderListAdapter(list);
        recyclerView.setAdapter(adapter);
        // The loading layout serves as the empty view until the first page arrives; the observer
        // then switches it to the no-data view.
        adapter.setEmptyView(R.layout.dialog_loading);
        // The page number is incremented before the request, so a response with pageIndex above 1
        // is appended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> OrderDetailActivity.start(this, list.get(position).getId(), REQUEST_CODE_DETAIL));
        // Delete and cancel are routed to group-buy or regular-order handling by isGroupBuy; pay
        // uses the order number and price.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            OrderItem item = list.get(position);
            if (view.getId() == R.id.item_order_list_delete_order) {
                if (item.isGroupBuy()) {
                    deleteGroupBuy(item.getId());
                } else {
                    deleteOrder(item.getId());
                }
            }
            if (view.getId() == R.id.item_order_list_cancel_order) {
                if (item.isGroupBuy()) {
                    cancelGroupBuy(item.getId());
                } else {
                    cancelOrder(item.getId());
                }
            }
            if (view.getId() == R.id.item_order_list_check) {
                checkGroup(item.getGroupId());
            }
            if (view.getId() == R.id.item_order_list_pay) {
                pay(item.getNumber(), item.getPrice());
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        viewModel.getData().observe(getViewLifecycleOwner(), list -> {
            // First page: the list is rebuilt and a null response counts as empty, which shows the
            // no-data view.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data);
                refreshLayout.finishRefresh();
                this.list.clear();
                if (list != null) {
                    this.list.addAll(list);
                }
                adapter.setList(this.list);
            } else {
                // Later pages: a null or empty page ends load-more, so after page 3 comes back
                // empty the footer stops asking for page 4. Otherwise the rows are appended and
                // the footer is reset for the next request.
                if (list == null || list.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(list);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
        // Removes the first row whose id matches the returned id. If no row matches, the list is
        // left unchanged.
        viewModel.getCancelResult().observe(getViewLifecycleOwner(), id -> {
            if (id == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == id) {
                    list.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        });
        // Same removal for group-buy results, which answer both deleting and cancelling a group
        // buy.
        viewModel.getCancelGroupResult().observe(getViewLifecycleOwner(), id -> {
            if (id == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == id) {
                    list.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), ToastUtil::showShort);
    }

    @Override
    protected void loadData() {
        viewModel.loadData(type, pageIndex);
    }

    private void checkGroup(int id) {
        GroupBuyDetailActivity.start(getContext(), null, id);
    }

    /**
     * Deleting and cancelling a group buy both call viewModel.cancelGroup; the regular-order pair
     * both call viewModel.cancelOrder. Only the dialog texts differ.
     */
    private void deleteGroupBuy(int id) {
        DialogUtils.showCustomDialog(getContext(), "确定删除订单吗", "", "点错了", "删除订单", null, view -> viewModel.cancelGroup(id));
    }

    private void cancelGroupBuy(int id) {
        DialogUtils.showCustomDialog(getContext(), "确定取消订单吗", "拼团成功前可随时取消拼团", "点错了", "取消订单", null, view -> viewModel.cancelGroup(id));
    }

    private void deleteOrder(int id) {
        DialogUtils.showCustomDialog(getContext(), "确定删除订单吗", "", "点错了", "删除订单", null, view -> viewModel.cancelOrder(id));
    }

    private void cancelOrder(int id) {
        DialogUtils.showCustomDialog(getContext(), "确定取消订单吗", "", "点错了", "取消订单", null, view -> viewModel.cancelOrder(id));
    }

    private void pay(String number, double price) {
        PaymentActivity.start(this, number, price, REQUEST_CODE_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful payment, or a RESULT_OK from the detail screen, can change order states, so
        // the list is reloaded from the first page.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            pageIndex = 1;
            loadData();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed on rotation so tablets switch between one and two columns.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig);
        }
    }

    private void setLayoutManager(Configuration configuration) {
        // Landscape uses a two-column vertical staggered grid; any other orientation uses a
        // single-column list.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }
}
