/*
 * Shows a paged list of posts for the id given to newInstance, filtered by a search key shared
 * through the activity's AllPostViewModel. The list reloads from page 1 when the search key
 * changes and when "event_update_community_list" arrives. It also loads once, the first time the
 * fragment resumes. Load-more asks for the next page of 20. Pull-to-refresh does not fetch by
 * itself: it sets the current key on the view model, whose observer does the reload. Tapping a
 * post opens PostDetailActivity.
 */
package com.quavonex.forum.ui.community.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.forum.R;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostAdapter;
import com.quavonex.forum.ui.community.PostBean;
import com.quavonex.forum.ui.community.all.AllPostViewModel;
import com.quavonex.forum.ui.community.detail.post.PostDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PostListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private PostAdapter adapter;
    /**
     * Backing list shared with PostAdapter. loadData clears and appends to it in place, and item
     * clicks look posts up in it by position.
     */
    private List<PostBean> list = new ArrayList<>();
    private AllPostViewModel activityViewModel;

    /**
     * Stays empty until the view model delivers a key; a null key is stored as empty.
     */
    private String searchKey = "";
    private int id = 0;
    private int pageIndex = 1;
    /**
     * Makes onResume start a load only once; later reloads come from the view model, the event or
     * paging.
     */
    private boolean isFirst = true; // 第一次显示数据

    public static PostListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Assumes the arguments set by newInstance are present; a fragment built without them
        // would fail here.
        id = bundle.getInt("id");
        return inflater.inflate(R.layout.post_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        bindViewModel();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is stopped in loadData's page-1 branch, once the observer's
            // reload ends.
            activityViewModel.setSearchKey(searchKey);
        });

        EventUtils.subscribe(this, "event_update_community_list", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        adapter = new PostAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex += 1;
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) ->
                PostDetailActivity.start(getContext(), list.get(position)));
    }

    private void bindViewModel() {
        // Scoped to the activity, so every fragment under it shares the same search key.
        activityViewModel = new ViewModelProvider(getActivity()).get(AllPostViewModel.class);
        activityViewModel.getSearchKey().observe(getViewLifecycleOwner(), searchKey -> {
            this.searchKey = searchKey == null ? "" : searchKey;
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    protected void loadData() {
        Network.getInstance().getForumApi().getPostList(searchKey, id, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<PostListResult>() {
                @Override
                public void onSuccess(PostListResult result) {
                    // Page 1 replaces the list. A later page with items is appended. A later page
                    // that is null or empty ends paging through loadMoreEnd.
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                        list.clear();
                        if(result!=null&&result.getList()!=null)
                            list.addAll(result.getList());
                        adapter.setList(list);
                    } else if (result!=null&&result.getList() != null&&!result.getList().isEmpty()) {
                        list.addAll(result.getList());
                        adapter.notifyDataSetChanged();
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                @Override
                public void onFail(String e) {
                    if (pageIndex == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // Undoes the load-more increment, so a retry asks for the same page again.
                        pageIndex -= 1;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            });
    }

}
