/*
 * Shows one post passed in the intent along with its paged replies. showData draws the post body
 * from the extra once. loadData fetches replies 10 per page and also refreshes the reply and
 * collect counts and the collect button. Pull-to-refresh, load-more, the update event and
 * successful reply or delete all go through pageIndex and loadData. Collect, reply and delete post
 * "event_update_community_list" on success, and "event_update_post_detail" makes this screen
 * scroll to the replies and reload from page 1.
 */
package com.quavonex.forum.ui.community.detail.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.preview.ImagePreviewActivity;
import com.quavonex.common.util.CommonUtils;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;
import com.quavonex.forum.databinding.ActivityPostDetailBinding;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.PostBean;
import com.quavonex.forum.ui.community.detail.PostReplyInfo;
import com.quavonex.forum.ui.community.detail.ReplyBean;
import com.quavonex.forum.ui.community.detail.reply.ReplyDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PostDetailActivity extends BaseActivity {
    private ActivityPostDetailBinding binding;
    /**
     * Shared by reference with imageAdapter; showData clears and refills it.
     */
    private List<String> imageList;
    /**
     * Shared with replyAdapter; click positions from the adapter index straight into this list.
     */
    private List<ReplyBean> replyList;
    private PostBean post;
    private PostImageAdapter imageAdapter;
    private PostReplyAdapter replyAdapter;
    /**
     * 1-based reply page; refresh resets it to 1, load-more increments it and a failure rolls it
     * back.
     */
    private int pageIndex;

    public static void start(Context context, PostBean post) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }

    public PostDetailActivity() {
        imageList = new ArrayList<>();
        replyList = new ArrayList<>();
        pageIndex = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before loadData, which needs post.getId().
        post = (PostBean) getIntent().getSerializableExtra("post");
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setListener();
        initReceive();
        loadData();
        // Runs after initRecyclerView, because it notifies imageAdapter, which is created there.
        showData();
    }

    private void initRecyclerView() {
        imageAdapter = new PostImageAdapter(imageList);
        binding.postImageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) ->
                ImagePreviewActivity.start(getContext(), imageList.get(position)));
        replyAdapter = new PostReplyAdapter(replyList);
        binding.postReplyRecyclerView.setAdapter(replyAdapter);
        // Child views must be registered here or the child click listener below never fires for
        // the delete icon.
        replyAdapter.addChildClickViewIds(R.id.item_post_reply_delete);
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_post_reply_delete) {
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("确认删除")
                        .setPositiveButton("删除", (dialog, which) -> deleteReply(replyList.get(position).getId()))
                        .create()
                        .show();
            }
        });
        replyAdapter.setEmptyView(R.layout.empty_view_no_data);
        replyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReplyDetailActivity.start(getContext(), replyList.get(position));
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Throttled to one click per 300 ms. The selected state means collected, so an unselected
        // button sends 1 (collect) and a selected one sends 0 (uncollect).
        throttleFirstClick(binding.tvCollect, 300L, v -> collect(!binding.tvCollect.isSelected() ? 1 : 0));
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action triggers a reply; returning false leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Input goes through CommonUtils.stringFilter before reply validates it.
                reply(CommonUtils.stringFilter(binding.etInput.getText().toString()));
            }
            return false;
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Advances the page before loading; onFail steps it back if the request fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadData();
        });
    }

    private void initReceive() {
        EventUtils.subscribe(this, "event_update_post_detail", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                refreshData();
            }
        });
    }

    /**
     * Scrolls to the top of the reply list and clears the footer's no-more-data state so load-more
     * works again, then reloads from page 1.
     */
    private void refreshData() {
        binding.scrollView.smoothScrollTo(0, binding.postReplyRecyclerView.getTop());
        // Without this reset, a thread that once hit its last page would stay blocked from loading
        // more after the reload.
        binding.refreshLayout.resetNoMoreData();
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // Requests the page at pageIndex with a page size of 10; the constant first argument is
        // passed unchanged on every call.
        Network.getInstance().getForumApi().getPostReplyList(1, post.getId(), pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PostReplyInfo>() {
                    @Override
                    public void onSuccess(PostReplyInfo result) {
                        // Page 1 ends the refresh spinner and replaces the replies; a null result
                        // leaves the list empty so the empty view shows.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                            replyList.clear();
                            if (result != null && result.getReplyList() != null) {
                                replyList.addAll(result.getReplyList());
                            }
                            replyAdapter.setList(replyList);
                        } else {
                            // An empty or missing later page marks the footer as having no more
                            // data.
                            if (result == null || result.getReplyList() == null || result.getReplyList().isEmpty()) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Appends to the shared list and notifies the adapter, then ends
                                // the load-more state.
                                replyList.addAll(result.getReplyList());
                                replyAdapter.notifyDataSetChanged();
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                        // Counts and collect state are updated only when the server sent a body.
                        if (result == null) {
                            return;
                        }
                        // E.g. 5 replies and 2 collects render as "5人回复 2人收藏", replacing the
                        // counts showData took from the post.
                        binding.tvReplyCount.setText(String.format("%d人回复 %d人收藏", result.getReplyCount(), result.getCollectCount()));
                        binding.tvAllReply.setText(String.format("所有回答（%d）", result.getReplyCount()));
                        binding.tvCollect.setSelected(result.isCollected());
                        // Enables the collect button once the server's collect status is known.
                        binding.tvCollect.setEnabled(true);
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed page 1 ends the refresh as failed. A failed later page rolls
                        // pageIndex back, e.g. 3 to 2, so the next load-more asks for page 3
                        // again.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            pageIndex--;
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Fills the header from the intent's post and does nothing if the extra was missing.
     */
    private void showData() {
        if (post == null) {
            return;
        }
        binding.tvTitle.setText(post.getTag());
        GlideManager.showAvatar(getContext(), post.getUserAvatar(), binding.ivUserAvatar);
        binding.tvUserName.setText(post.getUserName());
        binding.tvPostTag.setText(String.format("#%s#", post.getTag()));
        binding.ivHot.setVisibility(post.isHot() ? View.VISIBLE : View.GONE);
        binding.tvPostDate.setText(post.getDate());
        binding.tvPostTitle.setText(post.getTitle());
        binding.tvReplyCount.setText(String.format("%d人回复 %d人收藏", post.getReplyCount(), post.getCollectCount()));
        binding.tvContent.setText(post.getContent());
        imageList.clear();
        // Replaces the image list in place so imageAdapter, which holds the same list, sees the
        // new URLs.
        imageList.addAll(post.getImageList());
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * status is 1 to collect and 0 to uncollect, as chosen by the click handler.
     */
    private void collect(int status) {
        Network.getInstance().getForumApi().collectPost(post.getId(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CollectBean>() {
                    @Override
                    public void onSuccess(CollectBean result) {
                        if (result == null) {
                            return;
                        }
                        // The button's selected state follows the server's answer, not the value
                        // that was requested.
                        binding.tvCollect.setSelected(result.isCollected());
                        ToastUtil.showShort(result.isCollected() ? "收藏成功" : "取消收藏成功");
                        // Reloads so the collect count shown in the header reflects the change.
                        loadData();
                        EventUtils.postEvent("event_update_community_list");
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    private void reply(String content) {
        // Blank, whitespace-only input is rejected with a toast before any request is sent.
        if (StringUtils.isSpace(content)) {
            ToastUtil.showShort("输入内容不能全为空格");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("输入内容不能为空");
            return;
        }
        // Sends the reply for this post; the numeric arguments are the same constants on every
        // call.
        Network.getInstance().getForumApi().reply(1, post.getId(), 0, 0, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Reloads from page 1 so the new reply appears, then clears the input box.
                        refreshData();
                        binding.etInput.setText("");
                        EventUtils.postEvent("event_update_community_list");
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    private void deleteReply(int id) {
        // Deletes the reply with the given id; the leading 2 is a constant passed as is.
        Network.getInstance().getForumApi().deleteMyReply(2, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showShort("删除成功");
                        // Reloads from page 1 so the deleted reply disappears and the counts
                        // update.
                        refreshData();
                        EventUtils.postEvent("event_update_community_list");
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }
}
