/*
 * Shows the user's collected courses as a paged list, fetched ten at a time from the app API, with
 * more pages loaded as the user scrolls. pageIndex is the shared state. The load-more listener
 * advances it, loadData reads it to choose between replacing the list (page 1) and appending to
 * it, and a failure on a later page rolls it back. Tapping an item opens that course's screen for
 * a result with request code 111, and that result resets the list to page 1 and reloads it. On
 * tablets the layout switches between one column and a two-column grid as the orientation changes.
 */
package com.telnovel.ycme.ui.person.collection;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovel.ycme.R;
import com.telnovel.ycme.network.Network;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.Course;
import com.telnovel.ycme.ui.course.list.CourseAdapter;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectedCourseFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private CourseAdapter adapter;
    /**
     * The adapter is built on this list object. A page-1 load clears and refills it in place,
     * while later pages go through adapter.addData.
     */
    private final List<Course> list = new ArrayList<>();
    /**
     * One-based page number sent to the server. It starts at 1 so that the first load takes the
     * replace branch in onSuccess.
     */
    private int pageIndex = 1;

    public static CollectedCourseFragment newInstance() {
        CollectedCourseFragment fragment = new CollectedCourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collected_course, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);

        // The adapter has to exist before loadData runs, because every callback branch uses it.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new CourseAdapter(list);
        recyclerView.setAdapter(adapter);
        // Only tablets get a layout manager picked from the current orientation here.
        // onConfigurationChanged repeats the same check.
        if (Utils.isPad(requireContext())) {
            setLayoutManager(getResources().getConfiguration());
        }
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // Each load-more request bumps the page before it fetches. If page 3 fails, onFail drops
        // the page back to 2, so the next load-more asks for page 3 again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });

        // The lambda's adapter parameter shadows the field. position is used as an index into
        // list, and every jump passes request code 111, which onActivityResult checks for.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Course course = list.get(position);
            if (course.isCoursePackage()) {
                ActivityJumpUtil.jumpToCoursePackForResult(this, course.getId(), course.getTitle(), 111);
            }
            if (course.isVod()) {
                ActivityJumpUtil.jumpToVodCourseForResult(this, course.getId(), 111);
            }
            if (course.isLive()) {
                ActivityJumpUtil.jumpToLiveCourseForResult(this, course.getId(), 111);
            }
        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getAppApi().getCollectedCourse(pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<Course>>() {
                    @Override
                    public void onSuccess(List<Course> data) {

                        // Page 1 covers the first load and every refresh, and it replaces the
                        // contents. A null response leaves the list empty, so the empty view set
                        // in initRecyclerView is shown.
                        if (pageIndex == 1) {
                            list.clear();
                            if (data != null) {
                                list.addAll(data);
                            }
                            adapter.setList(list);
                        } else if (data == null || data.isEmpty()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            // A non-empty later page is appended, and the load-more state is reset
                            // so the next page can be requested.
                            adapter.addData(data);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                        // Only later pages roll back. A failure on page 1 shows the message and
                        // keeps whatever the list already holds.
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resetting to page 1 makes the reload replace the list, so any change made on the opened
        // course screen shows up.
        if (requestCode == 111) {
            // 刷新列表
            pageIndex = 1;
            loadData();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Utils.isPad(requireContext())) {
            setLayoutManager(newConfig);
        }
    }

    private void setLayoutManager(Configuration newConfig) {
        // Landscape gives a two-column grid, and any other orientation gives a single column.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        if (adapter != null) {
            // Swapping the same adapter back in makes the new layout manager rebind its items. The
            // false flag keeps the existing views instead of removing and recycling them.
            recyclerView.swapAdapter(adapter, false);
        }
    }
}
