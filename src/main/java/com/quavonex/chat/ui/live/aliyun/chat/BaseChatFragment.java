/*
 * Base fragment for a chat-room message list that receives chat SDK message events and keeps a
 * RecyclerView in step with messageList. Every listener callback here is empty, so subclasses
 * supply the behavior and use the helpers: new messages go to the end, history goes to the front,
 * and an @-mention hint can be shown. The loading dialog is created lazily by the first
 * showLoading. onDestroy unregisters the message and room listeners, leaves chatRoomId and
 * dismisses the dialog, so those fields should be set by then.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.quavonex.chat.R;

import java.util.ArrayList;
import java.util.List;

public class BaseChatFragment extends Fragment implements EMMessageListener {

    protected ChatAdapter adapter;
    protected List<EMMessage> messageList = new ArrayList<>();
    protected RecyclerView recyclerView;
    //当前环信会话
    protected EMConversation conversation;
    //聊天室id
    protected String chatRoomId;
    //有人@我，提示按钮
    protected TextView tvMessageHint;
    //是否已显示@提示
    protected boolean hasMessageHint;
    //记录@消息的下标
    protected int index;
    //聊天室监听
    protected EMChatRoomChangeListener chatRoomListener;

    /**
     * 收到新消息
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }


    /**
     * 添加新消息并刷新列表，列表已在底部时滚动至最后一条
     */
    protected void insertMessageList(List<EMMessage> messages) {
        // start is the old size, so the new rows are notified at their real positions; e.g. 5
        // existing plus 3 new notifies positions 5 to 7. The list scrolls only when it cannot
        // scroll further down, that is when already at the bottom, so a reader looking at older
        // messages stays in place. hideLoading reads loadingDialog, so showLoading must have run
        // first.
        int start = messageList.size();
        messageList.addAll(messages);
        adapter.notifyItemRangeInserted(start, messages.size());
        if (recyclerView.canScrollVertically(1)) {
            //可以向下滚动
        } else {
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
        hideLoading();
    }

    protected void insertHistoryMessageList(List<EMMessage> messages) {
        // History is inserted at index 0 and notified there; the scroll position is not changed
        // here.
        messageList.addAll(0, messages);
        adapter.notifyItemRangeInserted(0, messages.size());

    }

    protected void insertNewMessage() {
    }

    protected void insertMyMessage() {
    }

    /**
     * A hint is shown only when none is showing and the list is not at the bottom, and index keeps
     * the mention's position. The message must already be in messageList or an AssertionError is
     * thrown, so call this after inserting it. Nothing in this class resets hasMessageHint.
     */
    void handleAtMessage(EMMessage message) {
        if (hasMessageHint) {
            //已经显示了@提示
        } else {
            //没有@提示
            if (recyclerView.canScrollVertically(1)) {
                //可以下拉
                int i = messageList.indexOf(message);
                if (i == -1) {
                    throw new AssertionError("@消息还未被添加到message list中");
                } else {
                    index = i;
                    tvMessageHint.setVisibility(View.VISIBLE);
                    hasMessageHint = true;
                }
            }
        }
    }


    private AlertDialog loadingDialog;

    /**
     * 显示等待dialog
     */
    public void showLoading() {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.show();
    }


    /**
     * 隐藏等待dialog
     */
    public void hideLoading() {
        // When the dialog is showing, the hide is posted to its decor view so it runs on that
        // view's thread after pending work; hide keeps the dialog for reuse by the next
        // showLoading.
        if (!loadingDialog.isShowing()) {
            return;
        }

        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow()
                    .getDecorView()
                    .post(() -> loadingDialog.hide());
        }
    }

    private void createLoadingDialog() {
        // Back can cancel it but a touch outside cannot; the transparent window background leaves
        // only the dialog_loading layout visible.
        loadingDialog = new AlertDialog.Builder(getContext()).create();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);


        View view = View.inflate(getContext(), R.layout.dialog_loading, null);
        loadingDialog.setView(view);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }


    @Override
    public void onReadAckForGroupMessageUpdated() {

    }

    @Override
    public void onGroupMessageRead(List<EMGroupReadAck> list) {

    }
}
