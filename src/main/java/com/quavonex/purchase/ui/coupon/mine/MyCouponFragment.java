/*
 * Shows the user's coupons of the type given in its arguments in a RecyclerView with
 * pull-to-refresh and load-more paging of 20 items per request. loadData fetches page pageIndex on
 * an IO thread and handles the result on the main thread, replacing the list for page 1 or
 * appending for later pages. Refresh, the new-coupon event and load-more all go through loadData
 * and differ only in how they set pageIndex first, so that field is the state tying them together.
 * On tablets the layout manager follows orientation: a two-column grid in landscape, a single
 * column otherwise.
 */
package com.quavonex.purchase.ui.coupon.mine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.FragmentMyCouponBinding;
import com.quavonex.purchase.network.CouponListResult;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.coupon.CouponDetailActivity;
import com.quavonex.purchase.ui.coupon.goods.CouponGoodsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseFragment {
    private FragmentMyCouponBinding binding;

    private final List<CouponItem> list = new ArrayList<>();

    private MyCouponAdapter adapter;

    private int type;
    /**
     * 1-based page number of the current request; the value 1 means a full reload.
     */
    private int pageIndex = 1;

    public static MyCouponFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments must be present, so the fragment has to be created through newInstance; type
        // is read here, before onViewCreated builds the adapter and sends the first request with
        // it.
        type = arguments.getInt("type");

        binding = FragmentMyCouponBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        loadData();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });

        // Reloads from page 1 whenever this event is posted, the same as a pull-to-refresh.
        EventUtils.subscribe(this, "event_new_coupon_gotten", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                pageIndex = 1;
                loadData();
            }
        });

    }

    private void initRecyclerView() {
        if (Utils.isPad(requireContext())) {
            // This runs before the adapter exists, so setLayoutManager skips its swapAdapter step
            // on this call.
            setLayoutManager(getResources().getConfiguration());
        }
        adapter = new MyCouponAdapter(list, type);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number advances before the request; onFail steps it back so a retry asks
            // for the same page.
            pageIndex++;
            loadData();
        });

        //item 点击查看使用规则跟有效期说明
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CouponDetailActivity.start(getContext(), this.adapter.getItem(position));
        });
        // Fires for the use button registered in MyCouponAdapter and opens the goods list for that
        // coupon id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponItem item = list.get(position);
            CouponGoodsActivity.start(getContext(), item.getCouponId());
        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPurchaseApi().getMyCouponList(type, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CouponListResult>() {
                    @Override
                    public void onSuccess(CouponListResult result) {
                        // Page 1 replaces everything: the list is cleared and refilled, and a null
                        // result or null list leaves it empty so the empty view shows.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                            list.clear();
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                        } else {
                            if (result != null &&
                                    result.getList() != null &&
                                    !result.getList().isEmpty()) {
                                adapter.addData(result.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                // Only an empty or missing page ends paging, not a short one: with
                                // 20 per request, 25 coupons load as 20, then 5, and only the
                                // third request, returning none, reaches loadMoreEnd.
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // Example: with pages 1 and 2 loaded, a failing request for page 3
                            // sets pageIndex back to 2, so the next load-more asks for page 3
                            // again.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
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

    private void setLayoutManager(@NonNull Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        if (adapter != null) {
            // Sets the same adapter again once the layout manager has changed; false tells
            // RecyclerView not to remove and recycle the existing item views first.
            binding.recyclerView.swapAdapter(adapter, false);
        }
    }
}
