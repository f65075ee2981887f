/*
 * Lists the user's collected posts in pages of 10, with pageIndex as the shared cursor. Load-more
 * increments it before fetching and a failure rolls it back. Page 1 replaces the list while later
 * pages are appended. Opening a post's detail uses request code 111, and on return the list
 * reloads from page 1 so changes made there show up.
 */
package com.quavonex.forum.ui.community.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.forum.R;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostAdapter;
import com.quavonex.forum.ui.community.PostBean;
import com.quavonex.forum.ui.community.detail.post.PostDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectedPostFragment extends Fragment {

    private PostAdapter adapter;
    private List<PostBean> list;
    private RecyclerView recyclerView;
    /**
     * 1-based page number sent to the API; it is reset to 1 for a full reload.
     */
    private int pageIndex;

    public CollectedPostFragment() {
        list = new ArrayList<>();
        pageIndex = 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collected_post, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so recyclerView is already assigned when the adapter is
        // attached.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new PostAdapter(list);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever it has no items, for example when page 1 comes back empty.
        adapter.setEmptyView(R.layout.empty_view_no_data);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before the request; onFail steps it back if the request fails.
            pageIndex++;
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            // Passes the clicked post under the key "post", which PostDetailActivity reads back
            // with getSerializableExtra.
            intent.putExtra("post", list.get(position));
            // The request code 111 must match the check in onActivityResult, or returning from the
            // detail screen will not reload the list.
            startActivityForResult(intent, 111);
        });
    }

    private void loadData() {
        Network.getInstance().getForumApi().getCollectedPostList(pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CollectedPostResult>() {
                    @Override
                    public void onSuccess(CollectedPostResult result) {
                        // Page 1 rebuilds the whole list, and a null result or missing list leaves
                        // it empty so the empty view appears.
                        if (pageIndex == 1) {
                            list.clear();
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                        } else {
                            // An empty or missing later page ends load-more, so no further pages
                            // are requested.
                            if (result == null || result.getList() == null || result.getList().isEmpty()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // Appends the page to the adapter and re-arms load-more for the
                                // next page.
                                adapter.addData(result.getList());
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.showShort(message);
                        // Rolls the cursor back so the next attempt asks for the same page; e.g. a
                        // failed page 3 resets to 2, and the retry asks for 3 again. A page 1
                        // failure only shows the toast.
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
        // Reloads from page 1 whatever resultCode the detail screen returned.
        if (requestCode == 111) {
            pageIndex = 1;
            loadData();
        }
    }
}
