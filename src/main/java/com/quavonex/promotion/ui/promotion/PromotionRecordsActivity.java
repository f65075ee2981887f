/*
 * Lists the users promoted by one account, page by page, with their total count in the header.
 * Tapping a user opens another instance for that user's mobile one level deeper, until level
 * reaches maxLevel. onCreate reads the extras, builds the adapter, binds the view model and loads
 * page 1. Load-more raises pageIndex, and the observer uses it to replace the list or append to
 * it.
 */
package com.quavonex.promotion.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.promotion.BaseActivity;
import com.quavonex.promotion.R;
import com.quavonex.promotion.databinding.ActivityPromotionRecordsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PromotionRecordsActivity extends BaseActivity {
    private ActivityPromotionRecordsBinding binding;
    private PromotionRecordsViewModel viewModel;
    private PromotionRecordsAdapter adapter;
    private List<PromotionUser> list = new ArrayList<>();
    private int pageIndex = 1;
    private int level = 1;
    private int maxLevel = 3;
    private String mobile;

    /**
     * Opens the top level. With no mobile extra, mobile is null and level falls back to 1.
     */
    public static void start(Context context, int maxLevel) {
        Intent intent = new Intent(context, PromotionRecordsActivity.class);
        intent.putExtra("max_level", maxLevel);
        context.startActivity(intent);
    }
    /**
     * Opens the list for the given user's mobile at the given level. maxLevel is passed on
     * unchanged, so every nested screen stops at the same depth.
     */
    public static void start(Context context, String mobile, int level, int maxLevel) {
        Intent intent = new Intent(context, PromotionRecordsActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("level", level);
        intent.putExtra("max_level", maxLevel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to level 1 and a depth limit of 3.
        level = getIntent().getIntExtra("level", 1);
        maxLevel = getIntent().getIntExtra("max_level", 3);
        mobile = getIntent().getStringExtra("mobile");
        binding = ActivityPromotionRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        bindViewModel();
        setListener();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new PromotionRecordsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // Advances the page before loading; the observer steps it back if that request fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            pageIndex++;
            loadData();
        });
        // On the deepest level the users cannot be opened further
        if(level >= maxLevel) return;
        adapter.setOnItemClickListener((baseAdapter,view,position)-> {
            // With maxLevel 3, a level-1 screen opens level 2, which opens level 3, and level 3
            // gets no click listener.
            start(getContext(), adapter.getData().get(position).getMobile(), level + 1, maxLevel);
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(PromotionRecordsViewModel.class);
        viewModel.getData().observe(this, data->{
            // A null result, posted for a failed request, leaves the count and list unchanged. A
            // failed later page is asked for again on the next load-more.
            if(data == null) {
                if(pageIndex > 1) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                return;
            }
            Log.d("ccc", "PromotionRecordsActivity.bindViewModel: "+(data.getList() == null ? 0 : data.getList().size()));
            // Every successful page updates the count, including later pages. Locale.CHINA fixes
            // the digit formatting.
            binding.tvPromotionCount.setText(String.format(Locale.CHINA, "%d", data.getCount()));
            // Page 1 replaces the list. A null user list on it empties the view, so the empty view
            // shows.
            if(pageIndex == 1){
                list.clear();
                if(data.getList() != null) list.addAll(data.getList());
                adapter.setList(list);
            }else{
                // A later page that is null or empty ends load-more.
                if(data.getList() != null && !data.getList().isEmpty()) {
                    adapter.addData(data.getList());
                    adapter.getLoadMoreModule().loadMoreComplete();
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view->finish());
    }

    @Override
    protected void loadData() {
        // Overrides a BaseActivity method and sends the current mobile, which is null at the top
        // level, together with the page.
        viewModel.loadData(mobile, pageIndex);
    }
}
