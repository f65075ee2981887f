/*
 * Drives the home screen: it builds a banner carousel and a section list, observes HomeViewModel
 * and routes taps to other screens. onViewCreated runs its setup in a fixed order, because the
 * observer writes into the adapter and banner created before it, and loadData needs viewModel
 * assigned. The list field backs the adapter and is also read by click handlers, so new data
 * replaces its contents in place. Pull-to-refresh and both bus events reload through
 * viewModel.loadData.
 */
package com.telnovel.ycme.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.HomeFragmentBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.course.all.AllCourseActivity;
import com.telnovel.ycme.ui.course.all.MyCourseActivity;
import com.telnovel.ycme.ui.home.news.MedicalNewsActivity;
import com.telnovel.ycme.ui.home.project.ProjectBean;
import com.telnovel.ycme.ui.home.project.SelectProjectActivity;
import com.telnovel.ycme.ui.live.LiveCourseListActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Assigned in bindViewModel; loadData dereferences it.
     */
    private HomeViewModel viewModel;
    private HomeFragmentBinding binding;
    /**
     * Shared with the adapter by reference, so the observer clears and refills it rather than
     * assigning a new list.
     */
    private List<HomeSectionBean> list = new ArrayList<>();
    private Adapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the project name already cached in App before any network data arrives.
        binding.tvSelectProject.setText(App.getInstance().getProjectName());
        // The order matters: the banner and adapter must exist before bindViewModel's observer
        // touches them, and viewModel must exist before loadData.
        initBanner();
        initRecyclerView();
        bindViewModel();
        setListener();
        loadData();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // The new project is written into App before reloading, because HomeViewModel reads the
        // project id from App at request time.
        EventUtils.subscribe(this, "event_update_selected_project", new EventUtils.Callback<ProjectBean>() {
            @Override
            public void onEvent(ProjectBean projectBean) {
                App.getInstance().setProjectId(projectBean.getId());
                App.getInstance().setProjectName(projectBean.getShortName());
                binding.tvSelectProject.setText(App.getInstance().getProjectName());
                loadData();
            }
        });
        // This event carries no payload, so the handler relies on App already holding the new
        // project. SelectSubjectDialogFragment.setSubject updates App before posting it.
        EventUtils.subscribe(this, "event_update_home_and_live", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                binding.tvSelectProject.setText(App.getInstance().getProjectName());
                loadData();
            }
        });
    }

    private void initBanner() {
        // On tablets the banner is shaped for the current orientation before its adapter is
        // attached.
        if (Utils.isPad(requireContext())) {
            layoutBanner(getResources().getConfiguration());
        }
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();
        binding.banner.setAdapter(bannerAdapter);
        // Indicator margins, gap, width and height are given in dp and converted to pixels.
        binding.banner.registerLifecycleObserver(getLifecycle())
                .setIndicatorMargin(0, SizeUtils.dp2px(3), 0, SizeUtils.dp2px(3))
                .setIndicatorSliderGap(SizeUtils.dp2px(4))
                .setIndicatorSliderWidth(SizeUtils.dp2px(16))
                .setIndicatorHeight(SizeUtils.dp2px(4))
                .setOnPageClickListener((view, position) -> {
                    Log.d("ccc", "HomeFragment.onPageClick: position = " + position);
                    // The position indexes the banner's own data, which is the list last passed to
                    // refreshData in the observer.
                    BannerBean item = (BannerBean) binding.banner.getData().get(position);
                    Intent intent = new Intent();
                    // Routing by type: 1 opens a course, live or on-demand by isLive, and requires
                    // login. 2 opens a course pack. Any other type opens the web URL if there is
                    // one.
                    switch (item.getType()) {
                        case 1:
                            // A guest is sent to login and the course is not opened.
                            if (!App.getInstance().isLogin()) {
                                ActivityJumpUtil.jumpToLogin(getContext());
                                return;
                            }
                            intent.putExtra("courseId", item.getBusinessId());
                            intent.putExtra("courseName", item.getName());
                            if (item.isLive()) {
                                ActivityJumpUtil.jumpToLiveCourse(getContext(), item.getBusinessId());
                            } else {
                                ActivityJumpUtil.jumpToVodCourse(getContext(), item.getBusinessId());
                            }
                            break;
                        case 2:
                            ActivityJumpUtil.jumpToCoursePack(getContext(), item.getBusinessId(), item.getName());
                            break;
                        default:
                            if (!TextUtils.isEmpty(item.getWebUrl())) {
                                // URLs containing this substring go to the store jump; all others
                                // open in a web page.
                                if (item.getWebUrl().contains("youzan")) {
                                    ActivityJumpUtil.jumpToStore(item.getWebUrl());
                                } else {
                                    ActivityJumpUtil.jumpWeb(getContext(), item.getWebUrl());
                                }
                            }
                            break;
                    }
                }).create();
    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        // A loading placeholder shows until the first response. The observer swaps it for a
        // no-data view when the list comes back empty.
        adapter.setEmptyView(R.layout.empty_view_loading_data);
        adapter.addChildClickViewIds(R.id.item_home_course_all);
        // The position indexes list directly, which matches the adapter because both share one
        // list. A guest gets a toast and the login screen. A type 5 section opens the store at its
        // URL. Any other type opens AllCourseActivity with the section's title and type.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeSectionBean sectionBean = list.get(position);
            if (!App.getInstance().isLogin()) {
                ToastUtil.showToast("尚未登录,请先登录");
                ActivityJumpUtil.jumpToLogin(getActivity());
            } else if (sectionBean.getType() == 5) {
                ActivityJumpUtil.jumpToStore(getContext(), sectionBean.getWebUrl());
            } else
                AllCourseActivity.start(getContext(), sectionBean.getTitle(), sectionBean.getType());
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Null beans are ignored, so nothing is cleared and the refresh indicator is left as is.
        viewModel.getData().observe(getViewLifecycleOwner(), bean -> {
            if (bean == null) {
                return;
            }
            list.clear();
            if (bean.getSectionList() != null) {
                list.addAll(bean.getSectionList());
            }
            // Once set, the no-data view stays the adapter's empty view for every later empty
            // result.
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.empty_view_no_data);
            }
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
            // A missing or empty banner list leaves the previous banners showing instead of
            // clearing them.
            if (bean.getBannerList() != null && !bean.getBannerList().isEmpty()) {
                binding.banner.refreshData(bean.getBannerList());
            }
            // The gift entry is shown only when an image URL is present.
            if (TextUtils.isEmpty(bean.getGiftPackImage())) {
                binding.giftLayout.setVisibility(View.GONE);
            } else {
                binding.giftLayout.setVisibility(View.VISIBLE);
                GlideManager.showBannerImage(requireContext(), bean.getGiftPackImage(), binding.ivGift);
            }
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), s -> {
            // The refresh indicator is stopped with a failure flag, and the error text is shown.
            binding.refreshLayout.finishRefresh(false);
            ToastUtil.showShort(s);
        });
    }

    private void setListener() {
        // These three views all open the project picker.
        throttleFirstClick(binding.ivMenu, () -> SelectProjectActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.tvSelectProject, () -> SelectProjectActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.ivSpinner, () -> SelectProjectActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.ivScan, o -> ActivityJumpUtil.jumpToScan(requireActivity()));
        throttleFirstClick(binding.ivGift, () -> ActivityJumpUtil.jumpToGiftList(requireContext()));
        throttleFirstClick(binding.tvBook, () -> {
            // Every type 5 section triggers a store jump: several such sections give several
            // jumps, and none gives no action.
            for (HomeSectionBean bean : list) {
                if (bean.getType() == 5) {
                    ActivityJumpUtil.jumpToStore(requireContext(), bean.getWebUrl());
                }
            }
        });
        throttleFirstClick(binding.tvMine, () -> MyCourseActivity.start(getContext()));
        throttleFirstClick(binding.tvTrial, () -> AllCourseActivity.start(getContext(), "试听课", AllCourseActivity.TYPE_FREE_COURSE));
        throttleFirstClick(binding.tvRecommend, () -> AllCourseActivity.start(getContext(), "推荐课", AllCourseActivity.TYPE_RECOMMEND_COURSE));
        throttleFirstClick(binding.tvLive, () -> LiveCourseListActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.tvBookService, () -> AllCourseActivity.start(getContext(), "图书服务", AllCourseActivity.TYPE_POINTS_COURSE));
        throttleFirstClick(binding.tvDailyTask, () -> ARouter.getInstance().build("/task/task").navigation());
        throttleFirstClick(binding.tvQuestionBank, com.quavonex.common.ui.ActivityJumpUtil::jumpToQuestionBank);
        throttleFirstClick(binding.tvMedicalNews, () -> MedicalNewsActivity.Companion.start(requireContext()));
        throttleFirstClick(binding.tvGenuineAdvantage, () -> ActivityJumpUtil.jumpToWXMiniProgram(requireContext()));
    }

    @Override
    protected void loadData() {
        viewModel.loadData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets react: the rows are rebound and the banner is reshaped for the new
        // orientation.
        if (com.quavonex.common.util.Utils.isPad(requireContext())) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            layoutBanner(newConfig);
        }
    }

    /**
     * Landscape uses a 6.14:1 ratio, twice the width-to-height of portrait's 3.07:1. In landscape
     * the banner's inner RecyclerView gets right padding of half the screen width, with
     * clipToPadding off, so the next page shows in that space. For example, a 2000 px screen gets
     * 1000 px of padding. Portrait resets the padding to 0, undoing any earlier landscape padding.
     */
    private void layoutBanner(Configuration newConfig) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.view.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.dimensionRatio = "6.14:1";
        } else {
            layoutParams.dimensionRatio = "3.07:1";
        }
        binding.view.setLayoutParams(layoutParams);

        int right = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? ScreenUtils.getScreenWidth() / 2 : 0;
        RecyclerView recyclerView = (RecyclerView) binding.banner.getViewPager().getChildAt(0);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 0, right, 0);
        if (binding.banner.getAdapter() != null)
            binding.banner.getAdapter().notifyDataSetChanged();
    }
}
