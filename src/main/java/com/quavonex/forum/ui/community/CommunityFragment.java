/*
 * Runs the community home screen: a banner carousel above a paged list of posts, both fed from
 * ForumApi through RxJava, with requests on the io scheduler and results handled on the main
 * thread. The fragment's own postList and bannerList back the two adapters. The pageIndex field
 * ties pull-to-refresh, load-more and the update event together: each of them sets it and then
 * calls loadData, whose callback reads it to choose between replacing and appending. The adapters
 * must be built before the first load, because the load callbacks use them.
 */
package com.quavonex.forum.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.databinding.FragmentCommunityBinding;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.all.AllPostActivity;
import com.quavonex.forum.ui.community.detail.post.PostDetailActivity;
import com.quavonex.forum.ui.community.mine.MyCommunityActivity;
import com.quavonex.forum.ui.community.publish.PublishPostActivity;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment {

    private FragmentCommunityBinding binding;

    private final List<PostBean> postList = new ArrayList<>();
    private PostAdapter adapter;

    private final List<BannerBean> bannerList = new ArrayList<>();
    private MyBannerAdapter bannerAdapter;

    /**
     * The 1-based number of the page last requested; load-more raises it before the request, and a
     * failed load-more lowers it back.
     */
    private int pageIndex = 1;

    public static CommunityFragment newInstance() {
        Bundle args = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the binding is kept for the view's lifetime and is used by
        // the load callbacks and click handlers.
        binding = FragmentCommunityBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tied to the view lifecycle, so the avatar stops updating once the view is destroyed.
        App.getInstance().getUserAvatar().observe(getViewLifecycleOwner(),
                s -> GlideManager.showAvatar(getContext(), s, binding.ivAvatar));
        initBanner();
        initRecyclerView();
        setListener();
        initReceive();

        // Both requests start only after initBanner and initRecyclerView, because their success
        // callbacks write into the banner and the post adapter.
        loadData();
        loadBanner();

        // A refresh reloads the banners and resets to page 1, so loadData replaces the list
        // instead of appending to it.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBanner();
            pageIndex = 1;
            loadData();
        });
    }

    private void loadBanner() {
        Network.getInstance().getForumApi().getCommunityBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> data) {
                        bannerList.clear();
                        bannerList.addAll(data);
                        // The adapter holds its own copy of the list: the banner takes the new one.
                        binding.banner.setDatas(bannerList);
                    }

                    // A failed banner load is ignored, which leaves whatever banners were shown
                    // before.
                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    @Override
    protected void loadData() {
        // Asks for five posts per page, so page 3 asks for posts 11 to 15.
        Network.getInstance().getForumApi().getCommunityData(pageIndex, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CommunityData>() {
                    @Override
                    public void onSuccess(CommunityData data) {
                        // Page 1 comes from the first load, a refresh or the update event; it
                        // stops the refresh spinner and swaps in the new list, which is empty if
                        // the data or its list is null.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                            postList.clear();
                            if (data != null && data.getList() != null) {
                                postList.addAll(data.getList());
                            }
                            adapter.setList(postList);
                        } else {
                            // Later pages are appended and load-more is re-armed; an empty or
                            // missing page means there are no more posts, so load-more ends.
                            if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                                adapter.addData(data.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            // Undoes the increment made by the load-more listener so that the
                            // retry asks for the same page: a failure on page 3 sets pageIndex
                            // back to 2, and the next load-more raises it to 3 again.
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void initBanner() {
        bannerAdapter = new MyBannerAdapter(bannerList);
        binding.banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext()))
                .setOnBannerListener((data, position) -> {
                    // Type 1 requires login and opens a live or recorded course, type 2 opens a
                    // course pack, and any other type opens webUrl only when it is non-empty.
                    BannerBean bean = bannerList.get(position);
                    Intent intent = new Intent();
                    switch (bean.getType()) {
                        case 1:
                            if (!App.getInstance().isLogin()) {
                                ActivityJumpUtil.jumpToLogin();
                            } else {
                                intent.putExtra("courseId", bean.getBusinessId());
                                intent.putExtra("courseName", bean.getName());
                                if (bean.isLive()) {
                                    ActivityJumpUtil.jumpToLiveCourse(bean.getBusinessId());
                                } else {
                                    ActivityJumpUtil.jumpToVodCourse(bean.getBusinessId());
                                }
                            }
                            break;
                        case 2:
                            ActivityJumpUtil.jumpToCoursePack(bean.getBusinessId(), bean.getName());
                            break;
                        default:
                            if (!TextUtils.isEmpty(bean.getWebUrl())) {
                                ActivityJumpUtil.jumpWeb(getContext(), bean.getWebUrl());
                            }
                            break;
                    }
                })
                .start();
    }

    public void initRecyclerView() {
        adapter = new PostAdapter(postList);
        binding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Resolves the clicked post by its position in postList.
            PostDetailActivity.start(getContext(), postList.get(position));
        });
    }

    public void setListener() {
        throttleFirstClick(binding.ivAvatar, () -> {
            MyCommunityActivity.start(getContext());
        });

        throttleFirstClick(binding.post, () -> {
            PublishPostActivity.start(getContext());
        });

        throttleFirstClick(binding.tvAll, () -> {
            AllPostActivity.start(getContext());
        });
    }

    private void initReceive() {
        EventUtils.subscribe(this, "event_update_community_list", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object data) {
                // Reloads from page 1, which replaces the list.
                pageIndex = 1;
                loadData();
            }
        });
    }
}
