/*
 * Coupon center screen that loads coupons 20 per page, lets the user claim one, and opens a
 * coupon's detail on a row click. pageIndex is the shared paging state: pull-to-refresh sets it to
 * 1, load-more increments it, and a failed later page rolls it back. loadData reads pageIndex to
 * decide whether to replace the list or append to it. Claims go through GetCouponViewModel, whose
 * observed result updates the claimed row in place.
 */
package com.quavonex.purchase.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityCouponCenterBinding;
import com.quavonex.purchase.network.CouponListResult;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.CouponItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {
    private ActivityCouponCenterBinding binding;

    private GetCouponViewModel getCouponViewModel;
    private CouponCenterAdapter adapter;

    private final List<CouponItem> list = new ArrayList<>();

    /**
     * The 1-based page for the next request; 1 means a full reload.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViewModel();
        initRecyclerView();
        setListener();
        loadData();
    }

    private void bindViewModel() {
        getCouponViewModel = new ViewModelProvider(this).get(GetCouponViewModel.class);
        // The result pairs a success flag with the claimed coupon id. On success the new-coupon
        // event is posted, and every row with that id gets status 3 and is redrawn. A failed claim
        // reaches the user only through the message observer.
        getCouponViewModel.getResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.first) {
                ToastUtil.showShort("领取成功");
                EventUtils.postEvent("event_new_coupon_gotten");
                for (int i = 0; i < list.size(); i++) {
                    CouponItem item = list.get(i);
                    if (item.getCouponId() == result.second) {
                        item.setStatus(3);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });
        getCouponViewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void initRecyclerView() {
        // This runs before the adapter exists, which is why setLayoutManager checks adapter for
        // null.
        if (Utils.isPad(getContext())) {
            setLayoutManager(getResources().getConfiguration());
        }
        adapter = new CouponCenterAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon_2);
        // Each load-more asks for the next page; onSuccess or onFail then closes the load-more
        // state.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        // The claim button is the adapter's only registered child view, so any child click claims
        // that row's coupon.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> getCouponViewModel.getCoupon(list.get(position).getCouponId()));
        adapter.setOnItemClickListener((adapter1, view, position) -> CouponDetailActivity.start(getContext(), list.get(position)));
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // A refresh restarts from the first page, which onSuccess then uses to replace the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getPurchaseApi().getMyCouponList(2, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CouponListResult>() {
                    @Override
                    public void onSuccess(CouponListResult result) {
                        // The first page replaces everything and ends the refresh; a null result
                        // or null list leaves the list empty, so the empty view shows.
                        if (pageIndex == 1) {
                            list.clear();
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // Later pages are appended; an empty or missing page calls
                            // loadMoreEnd, which stops further paging.
                            if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                                adapter.addData(result.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        ToastUtil.showShort(errorMessage);
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // The failed page is asked for again on the next load-more.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(getContext())) {
            setLayoutManager(newConfig);
        }
    }

    /**
     * On pads, landscape shows two columns and portrait one. Setting the same adapter again
     * through swapAdapter makes the rows lay out under the new manager.
     */
    private void setLayoutManager(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (adapter != null) {
            binding.recyclerView.swapAdapter(adapter, false);
        }
    }
}
