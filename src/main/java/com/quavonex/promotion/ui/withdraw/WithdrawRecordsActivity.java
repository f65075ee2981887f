/*
 * Lists withdrawal records page by page. The adapter holds list from construction, and pageIndex
 * tells the observer which page a view model result belongs to. The load-more listener advances
 * the page and requests it. The observer replaces the list for page 1, and for later pages it
 * appends and sets the load-more state.
 */
package com.quavonex.promotion.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.databinding.ActivityWithdrawRecordsBinding;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordsActivity extends BaseActivity {
    private ActivityWithdrawRecordsBinding binding;
    private WithdrawRecordsViewModel viewModel;
    private List<WithdrawRecord> list = new ArrayList<>();
    private WithdrawRecordsAdapter adapter;
    /**
     * Pages start at 1. The observer compares against this value to decide between replacing and
     * appending.
     */
    private int pageIndex = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setListener();
        bindViewModel();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new WithdrawRecordsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // Incrementing before loadData makes the request and its result refer to the next page.
        // The observer steps back if that page fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex += 1;
            loadData();
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(WithdrawRecordsViewModel.class);
        viewModel.getData().observe(this, result -> {
            // On page 1, a null result from a failure or an absent list clears the list, and the
            // adapter then shows the empty view set in initRecyclerView.
            if (pageIndex == 1) {
                list.clear();
                if (result != null) {
                    list.addAll(result);
                }
                adapter.setList(list);
            } else {
                // A null later page failed and is asked for again on the next load-more. An empty
                // one ends load-more. Otherwise the page is appended to list, which was handed to
                // the adapter at construction.
                if (result == null) {
                    pageIndex -= 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else if (result.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(result);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(pageIndex);
    }
}
