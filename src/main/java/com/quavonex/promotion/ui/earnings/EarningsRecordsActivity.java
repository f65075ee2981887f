/*
 * Shows a paged list of earnings records under a total passed in by the caller. onCreate builds
 * the adapter, subscribes to the view model and then asks for page 1, and each load-more raises
 * pageIndex and asks for the next page. Every result comes back through one LiveData. The observer
 * reads pageIndex when a result arrives to decide whether it replaces the list or is appended.
 */
package com.quavonex.promotion.ui.earnings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.util.StringUtil;
import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.databinding.ActivityEarningsRecordsBinding;

import java.util.ArrayList;
import java.util.List;

public class EarningsRecordsActivity extends BaseActivity {
    private ActivityEarningsRecordsBinding binding;
    private double totalEarnings;
    private EarningsRecordAdapter adapter;
    private List<EarningsRecord> list = new ArrayList<>();
    private int pageIndex = 1;
    private EarningsViewModel viewModel;

    /**
     * The total travels as the "total_earnings" extra and is only displayed; it is not computed
     * from the records.
     */
    public static void start(Context context, double total) {
        Intent intent = new Intent(context, EarningsRecordsActivity.class);
        intent.putExtra("total_earnings", total);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the activity is started without the extra.
        totalEarnings = getIntent().getDoubleExtra("total_earnings", 0);
        binding = ActivityEarningsRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTotalEarnings.setText(StringUtil.formatPrice(totalEarnings));
        // The adapter must exist before the observer can use it, and the view model must exist
        // before loadRecords calls it, so this order matters.
        initRecyclerView();
        bindViewModel();
        setListener();
        loadRecords();
    }

    private void initRecyclerView() {
        adapter = new EarningsRecordAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // Moves to the next page before loading, so the result is treated as a later page. The
        // observer steps pageIndex back if that request fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadRecords();
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(EarningsViewModel.class);
        viewModel.getEarningsRecords().observe(this, records -> {
            // Page 1 empties the shared list and refills it from records. A failed first page
            // leaves it empty, so the empty view shows.
            if (pageIndex == 1) {
                list.clear();
                if (records != null) list.addAll(records);
                adapter.setList(list);
            } else {
                // A null later page failed and is asked for again on the next load-more. An empty
                // one stops further load-more requests.
                if (records == null) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else if (!records.isEmpty()) {
                    adapter.addData(records);
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Sends the current pageIndex; the observer compares the same field when the result comes
     * back.
     */
    private void loadRecords() {
        viewModel.loadEarningsRecords(pageIndex);
    }
}
