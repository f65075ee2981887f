/*
 * Shows the user's points balance, avatar and a paged list of points records. pageIndex is shared
 * state: onResume and pull-to-refresh reset it to 1, load-more increments it, and loadData
 * requests that page with size 20. One callback checks pageIndex to decide whether to replace the
 * list or append to it, and rolls the index back when a later page fails. Any non-null response
 * also updates the balance text and the avatar.
 */
package com.quavonex.account.ui.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.account.databinding.ActivityCoinBalanceBinding;
import com.quavonex.account.network.BalanceRecordsResult;
import com.quavonex.account.network.Network;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoinBalanceActivity extends BaseActivity {

    private ActivityCoinBalanceBinding binding;

    /**
     * This is the same list given to the adapter, so clearing and refilling it on page 1 changes
     * what the adapter shows.
     */
    private List<BalanceRecordBean> data = new ArrayList<>();
    private MyBalanceAdapter adapter;
    /**
     * Pages start at 1, and the value 1 also tells onSuccess to replace the list instead of
     * appending.
     */
    private int pageIndex = 1;
    private int balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoinBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setListener();
        binding.refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. It restarts at page 1,
        // so onSuccess replaces the list.
        pageIndex = 1;
        loadData();
    }

    private void initRecyclerView() {
        adapter = new MyBalanceAdapter(data);
        binding.recyclerView.setAdapter(adapter);
        // The page is advanced before loading. onFail lowers it again, so a retry asks for the
        // same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
    }

    private void setListener(){
        binding.ivBack.setOnClickListener(v -> finish());
        binding.dailyTask.setOnClickListener(v -> {
            ActivityJumpUtil.jumpToDailyTask();
        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getAccountApi()
                .getPointsRecord(pageIndex,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BalanceRecordsResult>() {
                    @Override
                    public void onSuccess(BalanceRecordsResult balance) {
                        // Reads pageIndex when the response arrives, so the current field value
                        // decides between replacing and appending.
                        if (pageIndex == 1){
                            binding.refreshLayout.finishRefresh();
                            data.clear();
                            if (balance!=null&&balance.getList()!=null) {
                                data.addAll(balance.getList());
                            }
                            adapter.setList(data);
                        }else {
                            // A null or empty later page ends paging. For example, if page 3
                            // returns no items, load-more stops. Otherwise the items are appended
                            // and loading is marked complete.
                            if (balance==null||balance.getList()==null||balance.getList().isEmpty()){
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                adapter.addData(balance.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        // The header is updated from every successful response, load-more pages
                        // included.
                        if (balance!=null){
                            CoinBalanceActivity.this.balance = balance.getBalance();
                            binding.tvPointsCount.setText(String.format("%s",CoinBalanceActivity.this.balance));
                            GlideManager.showAvatar(getContext(),balance.getAvatar(),binding.ivAvatar);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // Undoes the increment from the load-more listener. For example, a
                            // failed page 3 leaves pageIndex at 2, so the next load-more asks for
                            // page 3 again.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads with whatever pageIndex currently holds rather than resetting it to 1. This
            // happens only for request code 291 together with RESULT_OK.
            if (requestCode == 291) {
                loadData();
            }
        }
    }
}
