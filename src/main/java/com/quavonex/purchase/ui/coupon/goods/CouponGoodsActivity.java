/*
 * Lists the goods a coupon applies to, loaded from the purchase API with the coupon id passed in
 * the Intent. onCreate builds the RecyclerView and adapter before starting the load, so the
 * response only has to refill the shared list and notify the adapter. Tapping an item opens a
 * course screen chosen by its type and play type. On tablets the layout manager switches between a
 * two-column grid in landscape and a linear list otherwise, both at start and on each
 * configuration change.
 */
package com.quavonex.purchase.ui.coupon.goods;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityCouponGoodsBinding;
import com.quavonex.purchase.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsActivity extends BaseActivity {

    private ActivityCouponGoodsBinding binding;
    /**
     * Defaults to 0 when the extra is missing, and is sent unchanged to getCouponGoods.
     */
    private int couponId;
    /**
     * Passed to GoodsAdapter, and the click handler reads items from it by position. loadData
     * clears and refills this same list instead of replacing it, which is why it can be final.
     */
    private final List<GoodsInfo> list = new ArrayList<>();
    private GoodsAdapter adapter;

    public static void start(Context context, int couponId) {
        Intent starter = new Intent(context, CouponGoodsActivity.class);
        starter.putExtra("coupon_id", couponId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        couponId = getIntent().getIntExtra("coupon_id", 0);
        binding = ActivityCouponGoodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        showLoading();
        loadData();
        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void initRecyclerView() {
        if (Utils.isPad(getContext())) {
            setLayoutManager(getResources().getConfiguration());
        }
        adapter = new GoodsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // Empty-state layout used by the adapter when the list has no items.
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsInfo goods = list.get(position);
            // Type 1 opens a course: play type 1 goes through jumpToVodCourse and any other play
            // type through jumpToLiveCourse. Type 2 opens a course pack with its name, and any
            // other type does nothing.
            if (goods.getType() == 1) {
                if (goods.getPlayType() == 1) {
                    ActivityJumpUtil.jumpToVodCourse(goods.getId());
                } else {
                    ActivityJumpUtil.jumpToLiveCourse(goods.getId());
                }
            }
            if (goods.getType() == 2)
                ActivityJumpUtil.jumpToCoursePack(goods.getId(), goods.getName());
        });
    }


    @Override
    protected void loadData() {
        // Sends the coupon id together with the app's project id, and the result is handled on the
        // main thread.
        Network.getInstance().getPurchaseApi().getCouponGoods(couponId, App.getInstance().getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<GoodsInfo>>() {
                    @Override
                    public void onSuccess(List<GoodsInfo> result) {
                        // A null result keeps the current items, while a non-null one replaces
                        // them all, e.g. 3 old items and 5 returned leave 5; loading is hidden in
                        // every case.
                        if (result != null) {
                            list.clear();
                            list.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        ToastUtil.showShort(error);
                    }
                });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets change layout on rotation; other devices keep whatever layout manager they
        // already have.
        if (Utils.isPad(getContext())) {
            setLayoutManager(newConfig);
        }
    }

    private void setLayoutManager(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Reattaches the same adapter after the layout manager changes. This is skipped during
        // initRecyclerView, which runs before the adapter exists.
        if (adapter != null)
            binding.recyclerView.swapAdapter(adapter, false);
    }
}
