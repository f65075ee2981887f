/*
 * Shows one reply passed in through the launching Intent as a header, pages in the replies beneath
 * it, and lets the user post a reply or delete one. The fields replyLevel, masterId, atPostId and
 * replyPostId hold the current reply target. They start from the passed reply, switch to a list
 * item when that item's reply button is tapped, and go back to the passed reply through resetData
 * after a send succeeds. loadData fetches pages of 10 for pageIndex: refresh sets it to 1,
 * load-more raises it, and a failed load-more lowers it again. After a send or delete succeeds,
 * the list reloads from page 1 and "event_update_post_detail" is posted.
 */
package com.quavonex.forum.ui.community.detail.reply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.forum.R;
import com.quavonex.forum.databinding.ActivityReplyDetailBinding;
import com.quavonex.forum.network.Network;
import com.quavonex.forum.ui.community.detail.PostReplyInfo;
import com.quavonex.forum.ui.community.detail.ReplyBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReplyDetailActivity extends BaseActivity {

    private ActivityReplyDetailBinding binding;
    private ReplyDetailAdapter adapter;

    /**
     * Backing list shared with the adapter. loadData clears and appends to it in place, and item
     * clicks look items up in it by adapter position.
     */
    private List<ReplyBean> list = new ArrayList<>();
    /**
     * Set to 2 when replying to the opened reply and to 3 after a list item's reply button is
     * tapped. It is sent as the first argument of the reply request.
     */
    private int replyLevel = 2;
    /**
     * One-based page number read by loadData. The refresh and load-more listeners change it before
     * each fetch.
     */
    private int pageIndex = 1;
    private ReplyBean reply;

    private int replyPostId; // 二级父帖子id

    private int atPostId; // 一级顶级帖子id
    private int masterId;

    /**
     * The bean travels as a Serializable extra under "reply". onCreate reads it back with the same
     * key and dereferences it at once, so the bean must not be null.
     */
    public static void start(Context context, ReplyBean bean) {
        Intent starter = new Intent(context, ReplyDetailActivity.class);
        starter.putExtra("reply", bean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the reply target from the opened reply; resetData restores these same three values
        // later.
        reply = (ReplyBean) getIntent().getSerializableExtra("reply");
        masterId = reply.getMasterId();
        atPostId = reply.getAtPostId();
        replyPostId = reply.getReplyPostId();
        binding = ActivityReplyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        setListener();
        // loadData fills the list asynchronously, while showData fills the header at once from the
        // passed bean.
        loadData();
        showData();
    }

    private void initRecyclerView() {
        adapter = new ReplyDetailAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_post_reply_reply);
        adapter.addChildClickViewIds(R.id.item_post_reply_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_post_reply_reply) {
                ReplyBean replyBean = list.get(position);
                // Retargets the next send to the tapped item at level 3, using that item's own
                // ids. The target stays this way until resetData runs after a successful send.
                replyLevel = 3;
                masterId = replyBean.getMasterId();
                atPostId = replyBean.getAtPostId();
                replyPostId = replyBean.getReplyPostId();

                SpannableString spannableString = new SpannableString("回复 " + replyBean.getName() + ":");
                binding.etInput.setHint(spannableString);
                // Clears any draft so text typed for the previous target is not sent to the new
                // one.
                binding.etInput.setText("");
                binding.etInput.setFocusable(true);
                binding.etInput.requestFocus();
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
            if (view.getId() == R.id.item_post_reply_delete) {
                new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("确认删除")
                    .setPositiveButton("删除", (dialog, which) -> {
                        // The position is read when the delete button is pressed, not when the
                        // dialog opened.
                        deleteReply(list.get(position).getId());
                    })
                    .create().show();
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v->finish());

        throttleFirstClick(binding.tvSend, 300, unit -> {
            String content = binding.etInput.getText().toString();
            reply(content);
        });
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // 4 is EditorInfo.IME_ACTION_SEND. Returning false leaves the event to the default
            // handling as well.
            if (actionId == 4) {
                String content = binding.etInput.getText().toString();
                reply(content);
            }
            return false;
        });
        textChanges(binding.etInput, 100, it -> {
            // Enables send for any non-empty text, whitespace included; reply() rejects
            // whitespace-only input.
            binding.tvSend.setEnabled(it.length() > 0);
        });


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData();
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex += 1;
            loadData();
        });
    }

    /**
     * resetNoMoreData undoes finishLoadMoreWithNoMoreData, so paging works again after the reload
     * from page 1.
     */
    private void refreshData(){
        pageIndex = 1;
        binding.refreshLayout.resetNoMoreData();
        loadData();
    }

    @Override
    protected void loadData() {
        // Always queries level 2 with the opened reply's atPostId, not the current target fields,
        // so the list stays on the same thread whichever item is targeted.
        Network.getInstance().getForumApi()
            .getPostReplyDetailList(2, reply.getAtPostId(), pageIndex, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<PostReplyInfo>() {
                @Override
                public void onSuccess(PostReplyInfo replyInfo) {
                    // Page 1 replaces the list contents. A later page with items is appended. A
                    // later page that is null or empty marks the end, with no more data to load.
                    if (pageIndex == 1) {
                        binding.refreshLayout.finishRefresh();
                        list.clear();
                        if(replyInfo!=null&&replyInfo.getReplyList()!=null)
                            list.addAll(replyInfo.getReplyList());
                        adapter.setList(list);
                    } else if (replyInfo!=null&&replyInfo.getReplyList() != null &&!replyInfo.getReplyList().isEmpty()) {
                        list.addAll(replyInfo.getReplyList());
                        adapter.notifyDataSetChanged();
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Overwrites the count that showData took from the bean with the server's
                    // count.
                    if(replyInfo!=null)
                        binding.tvReplyCount.setText(String.format("（%d 回复）", replyInfo.getReplyCount()));
                }

                @Override
                public void onFail(String e) {
                    if (pageIndex == 1) {
                        binding.refreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page again.
                        pageIndex -= 1;
                        binding.refreshLayout.finishLoadMore(false);
                    }
                    ToastUtil.showShort(e);
                }
            });
    }

    private void showData() {
        binding.tvReplyCount.setText(String.format("（%d 回复）", reply.getReplyCount()));
        GlideManager.showAvatar(getContext(), reply.getAvatar(), binding.tvAvatar);
        binding.tvName.setText(reply.getName());
        binding.tvDate.setText(reply.getDate());
        binding.tvContent.setText(reply.getContent());
    }

    private void reply(String content) {
        // isSpace counts null, empty and all-whitespace text alike, so any such input stops here
        // with this toast.
        if (StringUtils.isSpace(content)) {
            ToastUtil.showShort("输入内容不能全为空格");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("输入内容不能为空");
            return;
        }
        // Sends the current target, which is either the opened reply at level 2 or a tapped item
        // at level 3.
        Network.getInstance().getForumApi().reply(replyLevel, masterId, atPostId, replyPostId, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // Reloads from page 1 so the new reply appears, then clears the input and
                    // points the target back at the opened reply.
                    refreshData();
                    resetData();
                    EventUtils.postEvent("event_update_post_detail");
                }

                @Override
                public void onFail(String e) {

                }
            });
    }

    private void resetData() {
        binding.etInput.setText("");
        binding.etInput.setHint("回复这条回答");
        replyLevel = 2;
        masterId = reply.getMasterId();
        atPostId = reply.getAtPostId();
        replyPostId = reply.getReplyPostId();
    }

    private void deleteReply(int id) {
        // Deletes the item by its id at level 2. On success it reloads from page 1 and posts the
        // same update event as a send.
        Network.getInstance().getForumApi()
            .deleteMyReply(2, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtil.showShort("删除成功");
                    refreshData();
                    EventUtils.postEvent("event_update_post_detail");
                }

                @Override
                public void onFail(String e) {
                }
            });
    }
}
