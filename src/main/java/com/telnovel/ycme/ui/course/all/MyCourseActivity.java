/*
 * Shows a paged course list fetched by MyCourseViewModel with no type filter, reusing the
 * all-courses layout under a fixed title. The page number and row list live here. Refresh resets
 * to page 1, load-more advances the page, and each change calls loadData. The LiveData observer
 * replaces the list for page 1 and appends later pages. On tablets, orientation picks a two-column
 * grid or a single column.
 */
package com.telnovel.ycme.ui.course.all;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityAllCourseBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    private ActivityAllCourseBinding binding;

    private MyCourseViewModel viewModel;

    /**
     * Backs the adapter and is read by position in the click handler, so it must match the rows on
     * screen.
     */
    private final List<MyCourse> list = new ArrayList<>();
    /**
     * 1-based page sent with each request. It is raised before a load-more call and rolled back
     * when that page fails.
     */
    private int pageIndex = 1;

    private MyCourseAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText("我的课程");

        // The view model is created in bindViewModel and used by loadData, so this order must
        // hold.
        initRecyclerView();
        setListener();
        bindViewModel();
        loadData();

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
    }

    private void initRecyclerView() {
        adapter = new MyCourseAdapter(list);

        binding.recyclerView.setAdapter(adapter);

        if (Utils.isPad(this)) {
            Configuration config = getResources().getConfiguration();
            setLayoutManager(config);
        }

        // Shown while the first page loads. The observer replaces it with the no-course layout
        // once any answer for page 1 arrives, even a failed one.
        adapter.setEmptyView(R.layout.dialog_loading);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });

        // A course matches at most one of the three checks, since MyCourse excludes packages from
        // live and VOD. A non-package whose playType is neither 1 nor 2 opens nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyCourse course = list.get(position);
            if (course.isCoursePackage()) {
                ActivityJumpUtil.jumpToCoursePack(getContext(), course.getId(), course.getTitle());
            }
            if (course.isVod()) {
                ActivityJumpUtil.jumpToVodCourse(getContext(), course.getId());
            }
            if (course.isLive()) {
                ActivityJumpUtil.jumpToLiveCourse(getContext(), course.getId());
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(MyCourseViewModel.class);
        // Page 1 replaces the list and later pages append. An empty later page calls loadMoreEnd
        // and stops further paging; a failed (null) one is asked for again on the next load-more.
        viewModel.getData().observe(this, data -> {
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_course);
                binding.refreshLayout.finishRefresh();
                list.clear();
                if (data != null) {
                    list.addAll(data);
                }
                adapter.setList(list);
            } else {
                if (data == null) {
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else if (data.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(data);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(pageIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(this)) {
            setLayoutManager(newConfig);
        }
    }

    /**
     * Landscape gets two columns and any other orientation one. swapAdapter then re-attaches the
     * same adapter to the new manager without first recycling the current views.
     */
    private void setLayoutManager(Configuration config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        if (adapter != null) {
            binding.recyclerView.swapAdapter(adapter, false);
        }
    }


}
