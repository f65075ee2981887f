/*
 * Binds chat-room messages to two row layouts, one for other users and one for the current user,
 * chosen by comparing the sender with the logged-in user id. For each row it marks incoming
 * messages read in the room conversation, writes the sender's nickname and avatar from message
 * attributes into UserManager, then reads the avatar and nickname back from UserManager for
 * display. Text goes through sensitive-word replacement and the first @mention of the current user
 * is colored. The time header shows on the first row and wherever the previous message is 241
 * seconds or more away.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.quavonex.chat.R;
import com.quavonex.chat.SensitiveWordsUtil;
import com.quavonex.common.room.User;
import com.quavonex.common.room.UserManager;
import com.quavonex.common.util.Utils;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    protected EMConversation conversation;

    /**
     * Registering these ids makes taps on the error mark, avatar and content reach the item-child
     * click listener.
     */
    public ChatAdapter(List<EMMessage> data) {
        super(R.layout.item_living_chat, data);
        addChildClickViewIds(R.id.item_living_chat_message_error);
        addChildClickViewIds(R.id.item_living_chat_avatar, R.id.item_living_chat_content);
    }

    /**
     * The third argument creates the chat-room conversation if it does not exist; until this is
     * called conversation is null and convert skips marking messages read.
     */
    public void setChatRoomId(String room) {
        conversation = EMClient.getInstance()
                .chatManager()
                .getConversation(room, EMConversation.EMConversationType.ChatRoom, true);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // View type 1, used for other users' messages, takes item_living_chat; every other type
        // takes item_living_chat_sent.
        int layoutId = viewType == 1 ? R.layout.item_living_chat : R.layout.item_living_chat_sent;
        return createBaseViewHolder(parent, layoutId);
    }

    /**
     * 1别人发的
     * 0自己发的
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = getData().get(position);
        return !message.getFrom().equals(EMClient.getInstance().getCurrentUser()) ? 1 : 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, EMMessage message) {
        // Only incoming messages are marked read, and only after setChatRoomId has supplied a
        // conversation.
        if (!message.getFrom().equals(EMClient.getInstance().getCurrentUser()))
            if (conversation != null) {
                //设置消息阅读
                conversation.markMessageAsRead(message.getMsgId());
            }

        String nickname = "";
        String avatarUrl = "";
        int role = 0;
        String content = "";
        // Non-text messages keep the defaults: empty nickname, avatar and content, and role 0.
        switch (message.getType()) {
            default:
                break;
            case TXT:
                nickname = getName(message);
                avatarUrl = getAvatar(message);
                role = getRole(message);
                content = getContent(message);
                break;
        }

        //同步用户信息
        User user = new User();
        // The avatar and name shown below are read from UserManager after this update, not
        // directly from the message.
        user.userId = message.getFrom();
        user.nickname = nickname;
        user.avatarUrl = avatarUrl;
        user.timestamp = message.getMsgTime();
        UserManager.getInstance().updateUser(user);


        //从UserManager中取头像url
        String url = UserManager.getInstance().getUser(message.getFrom()).avatarUrl;
        Glide.with(getContext())
                .load(url)
                .into(((ImageView) holder.getView(R.id.item_living_chat_avatar)));

        // Role 0 hides the role label; any other value shows it with the assistant text.
        holder.setText(R.id.item_living_chat_content, parseContent(content))
                .setText(R.id.item_living_chat_role, role == 0 ? "学生" : "助教")
                .setGone(R.id.item_living_chat_role, role == 0)
                .setText(R.id.item_living_chat_name, getNickname(message));


        // getViewOrNull returns null for a layout without the status frame, so this block runs
        // only for rows that have it; the frame shows until the status is SUCCESS, and the error
        // mark inside shows only on FAIL.
        FrameLayout fl = holder.getViewOrNull(R.id.item_living_chat_message_status_layout);
        if (fl != null) {
            holder.setGone(R.id.item_living_chat_message_error, hideError(message));
            fl.setVisibility(sendSuccess(message) ? View.GONE : View.VISIBLE);
        }
        TextView time = holder.getView(R.id.item_living_chat_time);
        time.setText(getTime(message));
        //判断时间是否显示
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.item_living_chat_time_layout, false);
        } else {
            EMMessage item = getItem(holder.getAdapterPosition() - 1);
            if (item != null) {
                boolean closeEnough = isCloseEnough(message, item);
                holder.setGone(R.id.item_living_chat_time_layout, closeEnough);
            } else {
                holder.setGone(R.id.item_living_chat_time_layout, false);
            }
        }
    }

    private CharSequence parseContent(String content) {
        // Sensitive words are replaced before the check, and indexOf colors only the first
        // mention; e.g. with "@u1", the text "hi @u1" is colored from 3 to 6.
        String temp = SensitiveWordsUtil.replaceSensitiveWords(content);
        String myId = "@" + EMClient.getInstance().getCurrentUser();
        if (temp.contains(myId)) {
            //有人@我
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3CCF93"));
            int start = temp.indexOf(myId);
            int end = start + myId.length();
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        } else {
            return temp;
        }
    }

    private String getName(EMMessage message) {
        String key = "nickname";
        String nickname = message.getStringAttribute(key, "");
        // Falls back to the sender id when the nickname attribute is missing or empty.
        if (TextUtils.isEmpty(nickname)) {
            nickname = message.getFrom();
        }
        return nickname;
    }

    private String getAvatar(EMMessage message) {
        return message.getStringAttribute("avatar", "");
    }

    private int getRole(EMMessage message) {
        return message.getIntAttribute("type", 0);
    }

    private String getContent(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /**
     * 如果是手机号则进行处理
     */
    private String getNickname(EMMessage message) {
        String nickname = UserManager.getInstance().getUser(message.getFrom()).nickname;
        // A value that Utils.isMobile accepts keeps characters 0 to 2 and everything from index 7;
        // an 11-character number shows its first 3 and last 4 characters around "****".
        if (Utils.isMobile(nickname)) {
            return nickname.substring(0, 3) +
                    "****" +
                    nickname.substring(7);
        }
        return nickname;
    }

    /**
     * 发送成功
     */
    private boolean sendSuccess(EMMessage message) {
        return message.status() == EMMessage.Status.SUCCESS;
    }

    /**
     * 非发送失败时隐藏错误标记
     */
    private boolean hideError(EMMessage message) {
        return message.status() != EMMessage.Status.FAIL;
    }

    /**
     * 获取消息发送的时间
     */
    private String getTime(EMMessage message) {
        return DateUtils.getTimestampString(new Date(message.getMsgTime()));
    }

    /**
     * 判断两条消息时间是否接近
     *
     * @param item 当前消息
     * @param previous 上一条消息
     * @return true表示时间需要隐藏
     */
    private boolean isCloseEnough(EMMessage item, EMMessage previous) {
        //241s
        long timeThreshold = 4 * 60 * 1000 + 1000;
        // 4 * 60 * 1000 + 1000 = 241000 ms, and abs makes the order irrelevant; messages 240 s
        // apart hide the time, 241 s apart show it.
        return Math.abs(item.getMsgTime() - previous.getMsgTime()) < timeThreshold;
    }
}
