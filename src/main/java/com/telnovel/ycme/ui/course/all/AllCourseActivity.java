/*
 * Shows a paged list of courses of one type given in the launch intent, with pull-to-refresh and
 * load-more. The activity owns the page number and the row list it shares with AllCourseAdapter.
 * Refresh or load-more sets pageIndex and calls loadData, and AllCourseViewModel fetches that page
 * and posts it to LiveData. The observer then replaces or appends rows. On tablets, orientation
 * picks a two-column grid or a single column.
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
import com.telnovel.ycme.ui.course.Course;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity {

    public static final int TYPE_RECOMMEND_COURSE = 2;
    public static final int TYPE_FREE_COURSE = 6;
    public static final int TYPE_POINTS_COURSE = 7;


    private ActivityAllCourseBinding binding;

    /**
     * The adapter is built on this list, and the click handler reads courses from it by position,
     * so it must hold the same rows the adapter shows.
     */
    private final List<Course> list = new ArrayList<>();
    /**
     * 1-based page sent with each request; refresh resets it to 1, and load-more raises it before
     * the request.
     */
    private int pageIndex = 1;
    private int type;

    private AllCourseAdapter adapter;

    private AllCourseViewModel viewModel;

    /**
     * Both values travel as the intent extras title and type. The title fills the header, and the
     * type is sent with every page request, falling back to 1 when absent.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);

        binding = ActivityAllCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(title);

        // bindViewModel has to run before loadData, because loadData calls into the view model
        // that bindViewModel creates.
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
        adapter = new AllCourseAdapter(list);

        binding.recyclerView.setAdapter(adapter);

        if (Utils.isPad(this)) {
            Configuration config = getResources().getConfiguration();
            setLayoutManager(config);
        }

        // The loading layout stands in as the empty view until page 1 comes back. The observer
        // then swaps in the no-course layout.
        adapter.setEmptyView(R.layout.dialog_loading);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });

        // Each check is made on its own. A package opens with its id and title, and a VOD or live
        // course opens with its id only.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Course course = list.get(position);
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
        viewModel = new ViewModelProvider(this).get(AllCourseViewModel.class);
        // The pageIndex at delivery time decides replace or append. Page 1 replaces the list and
        // later pages append to it. An empty later page ends paging: with 45 courses, page 3
        // brings 5 and page 4 comes back empty, which stops load-more. A later page that failed
        // (null) is asked for again on the next load-more.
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
        viewModel.loadData(type, pageIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(this)) {
            setLayoutManager(newConfig);
        }
    }

    /**
     * Landscape gets a two-column grid and any other orientation one column. swapAdapter then
     * re-attaches the same adapter to the new manager without first recycling the current views.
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
