/*
 * Shows one paged list of the user's forum posts, chosen by an int type read from the arguments,
 * with pull-to-refresh and load-more. newInstance stores the type, onCreateView reads it, and
 * onViewCreated finds the views. onActivityCreated builds the adapter before the first loadData,
 * because the load callbacks use both the adapter and the refresh layout. pageIndex is shared by
 * the refresh listener, the load-more listener and the load callbacks: refresh resets it to 1,
 * load-more raises it, and a failed later page lowers it again.
 */
package com.quavonex.forum.ui.community.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.BaseFragment;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.forum.R;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostAdapter;
import com.quavonex.forum.ui.community.PostBean;
import com.quavonex.forum.ui.community.detail.post.PostDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AboutMeFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PostAdapter adapter;

    private List<PostBean> list = new ArrayList<>();
    private int type;
    /**
     * 1-based page number of the current or next request; page 1 means the list is replaced rather
     * than appended to.
     */
    private int pageIndex = 1;

    public static AboutMeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AboutMeFragment fragment = new AboutMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing "type" falls back to 1; getArguments() must not be null here, which
        // newInstance ensures.
        type = getArguments().getInt("type", 1);
        return inflater.inflate(R.layout.fragment_about_me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        loadData();
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
    }

    private void initRecyclerView() {
        adapter = new PostAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        // A click opens the post at the same position in list, the list the adapter was built
        // with.
        adapter.setOnItemClickListener((adapter, view, position) -> PostDetailActivity.start(getContext(), list.get(position)));
    }

    @Override
    protected void loadData() {
        // Requests 20 posts per page on the io scheduler and handles the reply on the main thread,
        // so views are only touched there. Example: after page 1, scrolling to the end sets
        // pageIndex to 2; a non-empty reply is appended and load-more is re-armed, while an empty
        // or null one ends load-more.
        Network.getInstance().getForumApi().getMyPostList(type, pageIndex, 20).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<MyPostResult>() {
                    @Override
                    public void onSuccess(MyPostResult result) {
                        // Page 1 comes from the first load or a pull-to-refresh: the refresh
                        // indicator stops and the list is rebuilt, so a null result or null list
                        // leaves the empty view showing.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                            list.clear();
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                        } else {
                            if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                                adapter.addData(result.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A failed later page is marked failed and asked for again on retry.
                        refreshLayout.finishRefresh();
                        // A failed first page keeps the rows already shown and only stops the
                        // refresh indicator.
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
