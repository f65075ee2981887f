/*
 * Shows a paged news list for the current project, filtered by one of five category tabs, with the
 * first item of page one repeated in a header. Tab clicks, load-more and project changes each set
 * categoryIndex and pageIndex and then call loadData, which asks NewsViewModel for that page.
 * Results come back through LiveData, and the observer reads pageIndex at that moment to decide
 * whether to replace the list and header or to append. Tapping the header or a row opens
 * NewsDetailActivity.
 */
package com.quavonex.forum.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;
import com.quavonex.forum.databinding.NewsFragmentBinding;
import com.quavonex.forum.ui.news.detail.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NewsFragment extends BaseFragment {

    private NewsFragmentBinding binding;

    private NewsViewModel mViewModel;
    private NewsAdapter adapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * Backing list handed to the adapter; row and header clicks look items up here by position.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * Page to fetch next, starting at 1; page 1 means a fresh list, and higher values mean
     * appended pages.
     */
    private int pageIndex = 1;

    private List<String> tabList = new ArrayList<>();
    /**
     * Icon selectors indexed in step with tabList, so both must keep the same order and the same
     * length of five.
     */
    private int[] tabIcon = new int[]{
            R.drawable.news_tab_1_selector,
            R.drawable.news_tab_2_selector,
            R.drawable.news_tab_3_selector,
            R.drawable.news_tab_4_selector,
            R.drawable.news_tab_5_selector,
    };
    /**
     * Category sent to the server; 1 matches the first tab, because getNewsCategory maps tab index
     * 0 to 1.
     */
    private int categoryIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewsFragmentBinding.inflate(inflater, container, false);
        // Remembers which project the list was loaded for, so onResume can spot a change.
        subjectId = App.getInstance().getProjectId();
        return binding.getRoot();
    }

    private int subjectId;
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            showLoading();
            loadData();
        } else if (subjectId != App.getInstance().getProjectId()) {
            subjectId = App.getInstance().getProjectId();
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the ViewModel must exist before any loadData call, and onResume, which
        // triggers the first load, runs after this.
        initTabLayout();
        intiRecyclerView();
        bindViewModel();

        // The header mirrors newsList.get(0): showHeader fills it when page one has items, and
        // hideHeader hides it when page one is empty.
        binding.headerLayout.setOnClickListener(v -> NewsDetailActivity.start(getContext(), newsList.get(0)));
    }

    private void initTabLayout() {
        tabList.add("考试中心");
        tabList.add("备考攻略");
        tabList.add("资料下载");
        tabList.add("教师招考");
        tabList.add("学历提升");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true); //设置item宽度是否固定，如果为true则N个item宽度相等
        //设置tab数量
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //这里加载自定义的tab布局文件
                View pagerTilteView = LayoutInflater.from(context).inflate(R.layout.news_tab_item, null);
                ImageView icon = pagerTilteView.findViewById(R.id.icon);
                TextView title = pagerTilteView.findViewById(R.id.title);
                icon.setBackgroundResource(tabIcon[i]);
                title.setText(tabList.get(i));
                commonPagerTitleView.setContentView(pagerTilteView);
                commonPagerTitleView.setOnClickListener(v -> {
                    // Switching tab restarts at page one of the mapped category, so the observer
                    // replaces the list instead of appending to it.
                    categoryIndex = getNewsCategory(i);
                    pageIndex = 1;
                    showLoading();
                    loadData();
                    // Marks the clicked tab as selected in the navigator, which drives the
                    // onSelected and onDeselected callbacks below.
                    commonNavigator.onPageSelected(i);
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        icon.setSelected(true);
                        title.setTextColor(Color.parseColor("#E95A6F"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        icon.setSelected(false);
                        title.setTextColor(getResources().getColor(R.color.primary_text_color));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the tabs; selection shows only
                // through the icon state and title color.
                return null;
            }
        });
        binding.tabLayout.setNavigator(commonNavigator);
    }

    private void intiRecyclerView() {
        adapter = new NewsAdapter(newsList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_news_list);
        adapter.setOnItemClickListener((a, view, position) ->
                NewsDetailActivity.start(getContext(), newsList.get(position)));

        // Fires when the user scrolls to the end; pageIndex is bumped before loadData so the
        // request asks for the next page, for example going from 1 to 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(NewsViewModel.class);
        mViewModel.getData().observe(getViewLifecycleOwner(), data -> {
            // Decided by pageIndex as it is now, not as it was when the request started.
            if (pageIndex == 1) {
                newsList.clear();
                // A null list arrives when the request failed, and it is treated like an empty
                // page.
                if (data == null || data.isEmpty()) {
                    hideHeader();
                } else {
                    newsList.addAll(data);
                    showHeader(data.get(0));
                }
                adapter.setList(newsList);
            } else {
                if (data == null || data.isEmpty()) {
                    // An empty or failed later page ends paging, so load-more stops firing for
                    // this list.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(data);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            // Runs for every emitted value, success or failure, so any loading indicator is
            // cleared.
            hideLoading();
        });
    }

    private void hideHeader() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    private void showHeader(NewsBean data) {
        binding.headerLayout.setVisibility(View.VISIBLE);
        GlideManager.showNewsCover(getContext(), data.getCover(), binding.ivHeader);
        binding.tvHeader.setText(data.getTitle());
    }

    @Override
    protected void loadData() {
        mViewModel.loadData(categoryIndex, pageIndex);
    }

    /**
     * Turns a zero-based tab position into the one-based category id: tab 0 gives 1, and tab 4
     * gives 5.
     */
    private int getNewsCategory(int index) {
        return index + 1;
    }
}
