/*
 * Lists the user's published posts, fetched with type 0 at twenty per page, with pull-to-refresh
 * and load-more at the end of the list. Unlike AboutMeFragment it extends Fragment directly, reads
 * no arguments and keeps loadData private. Views are found in onViewCreated. onActivityCreated
 * must build the adapter before the first load because the callbacks use it. pageIndex is shared
 * between the refresh listener, the load-more listener and the callbacks.
 */
package com.quavonex.forum.ui.community.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

public class MyPostFragment extends Fragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PostAdapter adapter;
    private List<PostBean> list = new ArrayList<>();
    /**
     * Page to request next, starting at 1; refresh puts it back to 1 and load-more adds one.
     */
    private int pageIndex = 1;

    public static MyPostFragment newInstance() {
        Bundle args = new Bundle();
        MyPostFragment fragment = new MyPostFragment();
        // The empty Bundle gives getArguments() a value even though nothing is read from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_post, container, false);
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
        // The position is looked up in list, the same list the adapter was built with.
        adapter.setOnItemClickListener((adapter, view, position) -> PostDetailActivity.start(getContext(), list.get(position)));
    }

    private void loadData() {
        // Type 0 selects this screen's posts; the call runs on the io scheduler and its result
        // comes back on the main thread.
        Network.getInstance().getForumApi().getMyPostList(0, pageIndex, 20).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultObserver<MyPostResult>() {
                    @Override
                    public void onSuccess(MyPostResult result) {
                        // On page 1 the old rows are dropped and replaced with the reply, so a
                        // null or empty reply leaves the empty view showing.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                            list.clear();
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                        } else {
                            // On later pages a non-empty reply is appended and load-more can fire
                            // again; a null or empty one means there are no more pages, so
                            // load-more stops.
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
                        // Example: page 3 fails, pageIndex drops back to 2, and the next load-more
                        // raises it to 3 and requests that page again.
                        if (pageIndex > 1) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
