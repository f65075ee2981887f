/*
 * Shows a paged list of group-buy items for one campaign, fetched 20 at a time. The page number is
 * the shared state. Pull-to-refresh resets it to 1, the adapter's load-more callback increments
 * it, and both then call loadData. loadData's callbacks use that same number to decide whether to
 * replace the list or append to it. A failed later page steps the number back, so the next
 * load-more asks for the same page again, and tapping an item's child view opens the detail screen
 * for that item's id.
 */
package com.quavonex.purchase.ui.groupbuy.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityGroupListBinding;
import com.quavonex.purchase.network.GroupBuyListResult;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {
    private ActivityGroupListBinding binding;
    private GroupListAdapter adapter;
    private List<GroupBuyItem> list = new ArrayList<>();

    /**
     * 1-based page number sent to the server; when it is 1, the next response replaces the whole
     * list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Read once from the launch intent; 0 when the extra is absent.
     */
    private int campaignId;

    /**
     * Launches the list for a campaign; the id travels under the same "campaign_id" key that
     * onCreate reads back.
     */
    public static void start(Context context, int campaignId) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("campaign_id", campaignId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campaignId = getIntent().getIntExtra("campaign_id", 0);
        binding = ActivityGroupListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        // The loading indicator is shown only before the first load, and both success and failure
        // callbacks hide it.
        showLoading();
        loadData();
        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void initRecyclerView() {
        adapter = new GroupListAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // Each load-more bumps the page before fetching, so after page 1 the next request asks for
        // page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the shared list that the adapter also renders, so it matches the
            // tapped row.
            GroupBuyDetailActivity.start(getContext(), null, list.get(position).getId());
        });
    }

    @Override
    protected void loadData() {
        // Requests on the IO scheduler and delivers results on the main thread, since the
        // callbacks touch views and the adapter.
        Network.getInstance().getPurchaseApi().getCourseGroupList(campaignId, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GroupBuyListResult>() {
                    @Override
                    public void onSuccess(GroupBuyListResult data) {
                        // Page 1 covers both the initial load and a pull-to-refresh, so the
                        // refresh spinner is stopped here.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                            list.clear();
                            if (data != null && !data.getList().isEmpty()) {
                                list.addAll(data.getList());
                            }
                            // The adapter holds this same list instance: setList redraws it (setNewInstance
                            // ignores the same instance), and later addAll calls change the adapter's data.
                            adapter.setList(list);
                        } else {
                            // A null or empty later page means there is nothing more, so load-more
                            // is ended instead of completed.
                            if (data != null && !data.getList().isEmpty()) {
                                adapter.addData(data.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // Rolls back the increment done by the load-more listener: if page 3
                            // fails, pageIndex returns to 2 and the retry requests 3 again.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                        hideLoading();
                    }
                });
    }
}
