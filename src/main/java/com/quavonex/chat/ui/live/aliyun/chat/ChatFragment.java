/*
 * Runs the chat panel of a live room: it logs in to the IM service, joins the chat room, loads
 * recent history and shows, sends and resends text messages in a list. Incoming messages, history
 * pages and send requests go through the activity-scoped LivingViewModel, which other screens of
 * the room also observe. The fragment-scoped ChatViewModel holds the pinned sticky messages, the
 * room announcement and the course popup shown above the goods button. Command messages can kick
 * the user out, replace the sticky messages or change the popup. History fetches run one at a time
 * on a single-thread executor, and their results come back to the UI thread.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.aliyunplayerbase.util.OrientationWatchDog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.shape.TriangleEdgeTreatment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavonex.chat.R;
import com.quavonex.chat.ui.live.aliyun.LivingViewModel;
import com.quavonex.common.IMHelper;
import com.quavonex.common.app.App;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.floatplay.PIPManager;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.KeyboardUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Chat list and input for one chat room; the room id, message list, adapter, conversation and hint
 * state come from BaseChatFragment.
 */
public class ChatFragment extends BaseChatFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvStickyMessage;
    private ScrollStickMessageView tvStickyMessages;

    private LinearLayout stickyMessageLayout;
    private boolean isMuted = false;
    /**
     * Set directly on the instance by newInstance rather than through the arguments Bundle, and
     * handed to ChatViewModel once the view exists.
     */
    private List<StickyMessage> stickyMessageList;
    /**
     * Single-thread queue, so the initial history load and each pull-to-refresh fetch never run at
     * the same time; created in onViewCreated.
     */
    private ExecutorService fetchQueue;
    /**
     * Page size for both server fetches and local database loads; a page shorter than this marks
     * the end of history.
     */
    int pagesize = 10;
    protected boolean isloading;
    /**
     * Cleared once a load returns fewer than pagesize messages; after that, pull-to-refresh only
     * shows the no-more-messages toast.
     */
    protected boolean haveMoreData = true;
    private final boolean isRoaming = true;

    private final boolean useRoomAnnouncement = false;
    /**
     * Becomes true only after the first successful join, so onResume does not rejoin before the
     * first join has happened.
     */
    private boolean needRejoin = false;

    private int courseId;
    private String simulationMessage;
    private LivingViewModel livingViewModel;
    private ChatViewModel mViewModel;
    private EditText etInput;//输入框
    private ImageView ivGoods;
    private View popupLayout;
    OrientationWatchDog orientationWatchDog;
    private PopupCourse popupCourse;

    /**
     * Puts the scalar values in the arguments Bundle, which onCreate reads back; the sticky list
     * is not put in the Bundle but passed by field.
     */
    public static ChatFragment newInstance(int courseId, String chatRoomId, boolean isMuted, String simulationMessage, List<StickyMessage> stickyMessageList) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        args.putString("chat_room_id", chatRoomId);
        args.putString("simulation_message", simulationMessage);
        args.putBoolean("is_muted", isMuted);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        fragment.setStickyMessageList(stickyMessageList);
        return fragment;
    }

    private void setStickyMessageList(List<StickyMessage> list) {
        stickyMessageList = list;
    }

    /**
     * Hides the keyboard whenever the device turns to either landscape direction; the watch is
     * started in onResume and stopped in onPause.
     */
    private void watchOrientation() {
        orientationWatchDog = new OrientationWatchDog(requireContext());
        orientationWatchDog.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandForwardScape(boolean isLandscape) {
                if (isLandscape) {
                    changeOrientation(0);
                }
            }

            @Override
            public void changedToLandReverseScape(boolean isLandscape) {
                if (isLandscape) {
                    changeOrientation(0);
                }
            }

            @Override
            public void changedToPortrait(boolean isPortrait) {
                if (isPortrait) {
                    changeOrientation(Configuration.ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    // 0 横屏 1 竖屏
    private void changeOrientation(int orientation) {
        // Only the landscape value 0 does anything; the portrait value passed by the watchdog is
        // Configuration.ORIENTATION_PORTRAIT, which equals 1.
        if (orientation == 0 && etInput != null) {
            KeyboardUtil.hideSoftInput(getContext(), etInput);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationWatchDog != null) {
            orientationWatchDog.startWatch();
        }
        // Rejoins when coming back to the foreground, but only after a first join has succeeded.
        if (needRejoin) {
            reJoin();
        }
    }

    private void reJoin() {
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }
        // Without an earlier IM login, loginIM runs first and then joins through join().
        if (!EMClient.getInstance().isLoggedInBefore()) {
            loginIM();
        } else {
            EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, new EMValueCallBack<EMChatRoom>() {
                @Override
                public void onSuccess(EMChatRoom emChatRoom) {
                    Log.d("ccc", "ChatFragment.onSuccess: reJoin");
                }

                @Override
                public void onError(int i, String s) {
                    Log.d("ccc", "ChatFragment.onError: reJoin code = " + i);
                    // Code 201 falls back to a full login and join; any other error is only
                    // reported to Bugly.
                    if (i == 201) {
                        loginIM();
                    } else {
                        CrashReport.postCatchedException(new Exception(String.format(Locale.CHINA, "进入聊天室失败：code = %s,msg = %s", i, s)));
                    }
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationWatchDog != null) {
            orientationWatchDog.stopWatch();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 屏幕方向的改变
        // 1 竖屏 2 横屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && recyclerView != null) {
            // Back in portrait, jumps to the newest message so the list ends at the latest entry.
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt("course_id", 0);
            // An empty default room id makes reJoin return at once.
            chatRoomId = getArguments().getString("chat_room_id", "");
            simulationMessage = getArguments().getString("simulation_message", "");
            isMuted = getArguments().getBoolean("is_muted");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        watchOrientation();
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvStickyMessage = view.findViewById(R.id.tvStickyMessage);
        tvStickyMessages = view.findViewById(R.id.stickyMessages);
        stickyMessageLayout = view.findViewById(R.id.stickyMessageLayout);
        etInput = view.findViewById(R.id.et_input);
        tvMessageHint = view.findViewById(R.id.tvMessageHint);
        ivGoods = view.findViewById(R.id.ivGoods);
        popupLayout = view.findViewById(R.id.popupLayout);
        // The simulation text becomes a received text message that exists only in the local list,
        // and it is added before the adapter is built, so it shows first. It is never passed to
        // sendMessage.
        if (!TextUtils.isEmpty(simulationMessage)) {
            try {
                EMMessage emMessage = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                emMessage.setAttribute("nickname", "官方");
                emMessage.setAttribute("avatar", "https://assets.example/upload/pp/4t/fh/20180905_61695.png");
                emMessage.setAttribute("type", "1");
                emMessage.setFrom("official");
                EMTextMessageBody body = new EMTextMessageBody(simulationMessage);
                emMessage.addBody(body);
                emMessage.setMsgTime(System.currentTimeMillis());
                messageList.add(emMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loading stays visible until onConversationInit or one of the login or join error
        // callbacks calls hideLoading.
        showLoading();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //一些直接被点击的按钮的事件被注册
        displayInputLayout();
        initRecyclerView();
        initViewModel();
        setListener();
        joinChatRoom();
        fetchQueue = Executors.newSingleThreadExecutor();
        setSwipeRefreshLayout();
        //加载购物车 悬浮窗
        mViewModel.loadPopupCourse(courseId);
        //加载直播间公告
        mViewModel.setStickyMessage(stickyMessageList);
    }

    private void displayInputLayout() {
        if (isMuted) {
            etInput.setEnabled(false);
            etInput.setHint("你已被禁言");
        } else {
            etInput.setEnabled(true);
            etInput.setHint("请输入");
        }
    }

    /**
     * Item animations are off, so the in-place notifyItemChanged status refreshes from send
     * callbacks do not flash.
     */
    private void initRecyclerView() {
        adapter = new ChatAdapter(messageList);
        adapter.setChatRoomId(chatRoomId);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        //滚动到新消息位置时隐藏新消息提示
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view,
                                             int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // index is the list position of the first unread message that the hint points to.
                // The hint hides once that row shows up at the edge the user is scrolling toward.
                if (hasMessageHint) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // 在屏幕上可见的第一条item的position
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // 在屏幕上完全可见的第一条子item的position
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // 在屏幕上可见的最后一条item的position
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 在屏幕上完全可见的最后一条子item的position
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    //第一次触发，快速滑动触发
                    if (lastVisibleItemPosition < index) {
                        // No fully visible row (one tall row on screen): hide when the partly
                        // visible first row is the target. For example, with index = 20, hide once
                        // firstVisibleItemPosition reaches 20.
                        if (lastCompletelyVisibleItemPosition == -1) {
                            if (firstVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        } else {
                            if (lastCompletelyVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        }
                    }
                    //快速滑动触发
                    if (firstVisibleItemPosition > index) {
                        if (firstCompletelyVisibleItemPosition == -1) {
                            if (lastVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        } else {
                            if (firstCompletelyVisibleItemPosition == index) {
                                hasMessageHint = false;
                                tvMessageHint.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        //重发消息
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the error icon of a row resends; the same EMMessage object is reset to CREATE
            // and sent again.
            if (view.getId() == R.id.item_living_chat_message_error) {
                EMMessage emMessage = messageList.get(position);
                emMessage.setStatus(EMMessage.Status.CREATE);
                reSend(emMessage);
            }
        });
    }

    private void initViewModel() {
        // Scoped to this fragment; LivingViewModel below is scoped to the activity and shared with
        // the room screen.
        mViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        mViewModel.getPopupCourse().observe(getViewLifecycleOwner(), poupCourse -> {
            popupCourse = poupCourse;
            showPopupWindow();
        });
        mViewModel.getRoomAnnouncement().observe(getViewLifecycleOwner(), s -> {
            //公告默认不显示
        });
        // An empty list hides the sticky bar. A non-empty list shows the first item as static text
        // and feeds all items to the scrolling view. Scrolling restarts after 100 ms so the new
        // list is laid out first.
        mViewModel.getStickyMessages().observe(getViewLifecycleOwner(), messages -> {
            if (messages == null) {
                return;
            }
            if (messages.isEmpty()) {
                stickyMessageLayout.setVisibility(View.GONE);
                tvStickyMessages.stopAutoScroll();
            } else {
                stickyMessageLayout.setVisibility(View.VISIBLE);
                tvStickyMessage.setText(messages.get(0).getContent());
                List<String> texts = new ArrayList<>();
                for (StickyMessage m : messages) {
                    texts.add(m.getContent());
                }
                tvStickyMessages.stopAutoScroll();
                tvStickyMessages.setTextList(texts);
                tvStickyMessages.postDelayed(() -> {
                    tvStickyMessages.startAutoScroll();
                }, 100);
            }
        });
        livingViewModel = new ViewModelProvider(requireActivity()).get(LivingViewModel.class);
        // After inserting, the view model's pending list is cleared, presumably so the same batch
        // is not inserted twice.
        livingViewModel.getNewMessageList().observe(getViewLifecycleOwner(), list -> {//初始加载历史消息
            insertMessageList(list);
            livingViewModel.clearTempList();
        });
        livingViewModel.getHistoryMessageList().observe(getViewLifecycleOwner(), this::insertHistoryMessageList);
        // Send requests from elsewhere in the room come here as strings and go through the same
        // path as typed text.
        livingViewModel.getChatMessage().observe(getViewLifecycleOwner(), this::sendMessage);
        livingViewModel.getAtMessage().observe(getViewLifecycleOwner(), this::handleAtMessage);
    }

    private void joinChatRoom() {
        loginIM();
    }

    private void setSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this::loadMoreRoamingMessages);
    }

    /**
     * Pull-to-refresh first pulls one page older than the oldest loaded message from the server,
     * then always loads the next page from the local store. The server call runs off the UI thread
     * on fetchQueue.
     */
    private void loadMoreRoamingMessages() {//加载历史消息
        if (!haveMoreData) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (fetchQueue != null) {
            fetchQueue.execute(() -> {
                try {
                    List<EMMessage> messages = conversation.getAllMessages();
                    EMClient.getInstance().chatManager().fetchHistoryMessages(
                            chatRoomId
                            , EMConversation.EMConversationType.ChatRoom
                            , pagesize
                            , (messages != null && messages.size() > 0) ? messages.get(0).getMsgId() : "");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block makes the local load and the end of the spinner happen
                    // even when the server fetch throws.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(this::loadMoreLocalMessage);
                    }
                }
            });
        }
    }

    private void loadMoreLocalMessage() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads only when the list is scrolled to its top row. Any other state shows the
        // no-more-messages toast and just stops the spinner.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages;
            try {
                messages =
                        conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ?
                                "" : conversation.getAllMessages().get(0).getMsgId(), pagesize);
            } catch (Exception e1) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                livingViewModel.addHistoryMessages(messages);
                // For example, with pagesize 10, a page of 7 means the start of history was
                // reached, so further refreshes stop early.
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }

            isloading = false;

        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    //进入聊天室
    private void loginIM() {
        // The login callback joins the room, so every successful login also leads to a join.
        IMHelper.getInstance().loginIm(new IMHelper.LoginListener() {
            @Override
            public void onSuccess() {
                join(chatRoomId);
            }

            @Override
            public void onError() {
                ToastUtils.showLong("聊天室登录失败，暂时无法聊天");
                hideLoading();
            }
        });
    }

    /**
     * On success, the room is marked for rejoin on resume, history loading starts and the member
     * count is published. The announcement fetch may throw, and its failure is only logged.
     */
    private void join(String chatRoomId) {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                needRejoin = true;
                onConversationInit();
                EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(chatRoomId);
                livingViewModel.setMemberCount(room.getMemberCount());
                try {
                    String s = EMClient.getInstance().chatroomManager().fetchChatRoomAnnouncement(chatRoomId);
                    mViewModel.setRoomAnnouncement(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {
                CrashReport.postCatchedException(new Exception(String.format(Locale.CHINA, "进入聊天室失败：code = %s,msg = %s", i, s)));
                hideLoading();
            }
        });
    }

    //加载历史消息
    protected void onConversationInit() {
        // The third argument creates the local chat-room conversation if it does not exist yet;
        // both history loaders read from it.
        conversation = EMClient.getInstance().chatManager().
                getConversation(chatRoomId, EMConversation.EMConversationType.ChatRoom, true);
        //加载历史消息
        fetchQueue.execute(() -> {
            try {
                EMClient.getInstance().chatManager().fetchHistoryMessages(chatRoomId
                        , EMConversation.EMConversationType.ChatRoom
                        , pagesize, "");
                List<EMMessage> msgs = conversation.getAllMessages();
                int msgCount = msgs != null ? msgs.size() : 0;
                if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                    String msgId = null;
                    if (msgs != null && msgs.size() > 0) {
                        msgId = msgs.get(0).getMsgId();
                    }
                    conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
                }
                // With no messages at all, nothing is published, so the list keeps only a
                // simulation message if there is one.
                if (!(conversation.getAllMessages().size() > 0)) {
                    return;
                }
                livingViewModel.setNewMessageList(conversation.getAllMessages());
                livingViewModel.setNewDanmakuList(conversation.getAllMessages());
            } catch (Exception e) {//加载历史消息小概率出错
                e.printStackTrace();
            }
        });
        // Runs right after the load is queued, without waiting for the background load to finish.
        hideLoading();
    }

    private void setListener() {
        etInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String str = etInput.getText().toString();
                // Blank or whitespace-only input returns true and stays in the box without being
                // sent.
                if (TextUtils.isEmpty(str)) {
                    return true;
                } else if (StringUtils.isSpace(str)) {
                    return true;
                }
                etInput.setText("");//清空内容
                // The box is cleared at once and the send happens 100 ms later with the captured
                // text.
                view.postDelayed(() -> sendMessage(str), 100);
                return false;
            }
            return false;
        });
        ivGoods.setOnClickListener(view -> {
            // The popup is hidden while the goods bottom sheet is open.
            popupLayout.setVisibility(View.INVISIBLE);
            BottomSheetGoodsList
                    .newInstance(courseId)
                    .show(getChildFragmentManager(), "goods");
        });
        //消息监听
        EMClient.getInstance().chatManager().addMessageListener(this);
        //房间监听
        chatRoomListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {

            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                // 某人加入聊天室
                if (roomId.equals(chatRoomId)) {
                    livingViewModel.onMemberJoin();
                }
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                // 某人离开聊天室
                if (roomId.equals(chatRoomId)) {
                    livingViewModel.onMemberExited();
                }
            }

            @Override
            public void onRemovedFromChatRoom(int reason, String roomId, String roomName,
                                              String participant) {

            }

            @Override
            public void onMuteListAdded(String roomId, List<String> mutes, long expireTime) {
                if (roomId.equals(chatRoomId)) {
                    // Mutes only react when the current IM user is in the muted list; updateMuted
                    // moves the UI change onto the main thread.
                    if (mutes.contains(EMClient.getInstance().getCurrentUser())) {
                        updateMuted(true);
                    }
                }
            }

            @Override
            public void onMuteListRemoved(String roomId, List<String> mutes) {
                if (mutes.contains(EMClient.getInstance().getCurrentUser())) {
                    updateMuted(false);
                }
            }

            @Override
            public void onAdminAdded(String roomId, String administrator) {

            }

            @Override
            public void onAdminRemoved(String roomId, String administrator) {

            }

            @Override
            public void onOwnerChanged(String roomId, String newOwner, String oldOwner) {

            }

            @Override
            public void onAnnouncementChanged(String roomId, String announcement) {
                // The observer of the announcement does nothing, so a changed announcement is
                // stored but not shown.
                mViewModel.setRoomAnnouncement(announcement);
            }

            @Override
            public void onWhiteListAdded(String roomId, List<String> whitelist) {

            }

            @Override
            public void onWhiteListRemoved(String roomId, List<String> whitelist) {

            }

            @Override
            public void onAllMemberMuteStateChanged(String roomId, boolean isMuted) {

            }
        };
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);

        //跳转到新消息
        tvMessageHint.setOnClickListener(v -> recyclerView.scrollToPosition(index));
    }

    private void sendMessage(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Chat-room text message whose sender nickname and avatar come from stored preferences,
        // with type attribute 0.
        EMMessage message = EMMessage.createTxtSendMessage(str, chatRoomId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute("nickname", SPUtils.getString("nickname", ""));
        message.setAttribute("avatar", SPUtils.getString("headurl", ""));
        message.setAttribute("type", 0);
        sendMessage(message);
    }

    /**
     * The row is refreshed at once to show the reset status; later status changes rely on the
     * callback set during the first send.
     */
    private void reSend(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        adapter.notifyItemChanged(messageList.indexOf(message));
    }

    /**
     * Appends locally before sending, so the row appears at once with its pending status.
     * Callbacks post the row refresh through recyclerView so adapter changes happen on the UI
     * thread.
     */
    private void sendMessage(final EMMessage message) {
        messageList.add(message);
        // The position is captured at append time and later used by the status callbacks to
        // refresh this row.
        int position = messageList.size() - 1;
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // Only messages that were sent successfully are added to the danmaku overlay.
                livingViewModel.addNewDanmaku(message);
                recyclerView.post(() -> adapter.notifyItemChanged(position));
            }

            @Override
            public void onError(int i, String s) {
                // Code 201 only shows a toast asking the user to rejoin; other errors redraw the
                // row so it shows the failed state and the resend icon.
                if (i == 201) {
                    ToastUtil.showShort("登录状态失效，请退出直播间重进");
                } else {
                    recyclerView.post(() -> adapter.notifyItemChanged(position));
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

        adapter.notifyItemInserted(messageList.size() - 1);
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

    private void updateMuted(boolean muted) {
        // Shares the state with LivingViewModel and re-applies the input hint and enabled state on
        // the UI thread.
        isMuted = muted;
        livingViewModel.setMuted(isMuted);
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::displayInputLayout);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage msg : messages) {
            // Messages for other conversations are dropped; each kept message goes both to the
            // chat list and to the danmaku stream.
            if (msg.getTo().equals(chatRoomId)) {
                //显示消息
                livingViewModel.setNewMessage(msg);
                livingViewModel.setNewDanmaku(msg);
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getTo().equals(chatRoomId)) {
                // An ext field equal to the current user id means that user is removed from the
                // room.
                String roster = (String) message.ext().get("blackRoster");
                if (roster != null && EMClient.getInstance().getCurrentUser().equals(roster)) {
                    kickOut();
                }
                String announcement = (String) message.ext().get("liveNews");
                Gson gson = new Gson();
                // Gson returns null for a missing field, so a command without liveNews leaves the
                // sticky messages unchanged.
                List<StickyMessage> liveNews = gson.fromJson(announcement, new TypeToken<List<StickyMessage>>() {
                }.getType());
                if (liveNews != null) {
                    mViewModel.setStickyMessage(liveNews);
                }
                try {
                    // The command action is read as JSON for a popup course; parse failures are
                    // only logged, so the other command fields above still take effect.
                    EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                    String cmdMessage = body.action();
                    Log.d("ccc", "ChatFragment.onCmdMessageReceived: cmdMessage = " + cmdMessage);
                    if (!TextUtils.isEmpty(cmdMessage)) {
                        PopupCourse popupCourse = gson.fromJson(cmdMessage, PopupCourse.class);
                        if (popupCourse != null) {
                            mViewModel.setPopupCourse(popupCourse);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ccc", "ChatFragment.onCmdMessageReceived: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void kickOut() {
        ToastUtil.showShort("你已被踢出直播间");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showPopupWindow() {
        if (popupCourse == null) {
            return;
        }
        // A popup of type 2 hides the popup instead of showing it.
        if (popupCourse.getType() == 2) {
            popupLayout.setVisibility(View.INVISIBLE);
            return;
        }
        ImageView ivCover = popupLayout.findViewById(R.id.ivCover);
        TextView tvTitle = popupLayout.findViewById(R.id.tvTitle);
        TextView tvPrice = popupLayout.findViewById(R.id.tvPrice);
        GlideManager.showCourseCover(getContext(), popupCourse.getCover(), ivCover);
        tvTitle.setText(popupCourse.getName());
        tvPrice.setText(StringUtil.formatPrice(popupCourse.getPrice()));
        View layout = popupLayout.findViewById(R.id.layout);

        int dp8 = SizeUtils.dp2px(8);
        // 底边三角指向商品按钮
        ShapeAppearanceModel model = new ShapeAppearanceModel.Builder()
                .setAllCornerSizes(dp8)
                .setBottomEdge(new TriangleEdgeTreatment(dp8, false) {
                    @Override
                    public void getEdgePath(float length, float interpolation, float padding, ShapePath shapePath) {
                        // x is the distance from the screen's right edge to the centre of ivGoods,
                        // less 12 dp and the 8 dp corner, and replaces the incoming argument. For
                        // example, a 1080 px screen with ivGoods at left 960 px and width 96 px at
                        // 3x density gives 1080 - 960 - 48 - 36 - 24 = 12 px.
                        float x = ScreenUtils.getScreenWidth() - ivGoods.getLeft() - ivGoods.getWidth() / 2f - SizeUtils.dp2px(12) - dp8;
                        super.getEdgePath(length, x, padding, shapePath);
                    }
                }).build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(model);
        shapeDrawable.setTint(Color.WHITE);
        shapeDrawable.setPaintStyle(Paint.Style.FILL);
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shapeDrawable.setElevation(32);
        shapeDrawable.setShadowColor(0xCCCCCC);
        layout.setBackground(shapeDrawable);
        layout.setOnClickListener(v -> checkPermission());
        popupLayout.findViewById(R.id.ivClose).setOnClickListener(v -> popupLayout.setVisibility(View.INVISIBLE));
        popupLayout.setVisibility(View.VISIBLE);
    }

    private void checkPermission() {
        // Below Android M no overlay permission is needed. Without the permission the user chooses
        // between opening settings, which does not navigate, and going on without the floating
        // player.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(App.getInstance())) {
            new AlertDialog.Builder(requireContext())
                    .setMessage("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限")
                    .setNegativeButton("否", (dialog, which) -> jump())
                    .setPositiveButton("是", (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + App.getInstance().getPackageName())));
                    })
                    .show();
        } else {
            jump();
        }
    }

    private void jump() {
        // Store links open through the router. Course items open by kind: course pack, live,
        // otherwise recorded. Either way, the current live stream moves to a floating window when
        // overlays are allowed.
        if (popupCourse == null) {
            return;
        }
        //活动
        if (popupCourse.jumpStore()) {
            ARouter.getInstance()
                    .build("/main/store")
                    .withString("url", popupCourse.getLink())
                    .navigation();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(App.getInstance())) {
                PIPManager.getInstance(getContext()).startFloatWindow();
            }
            return;
        }
        //直播-录播
        if (popupCourse.isCoursePack()) {
            ActivityJumpUtil.jumpToCoursePack(popupCourse.getCourseId(), popupCourse.getName());
        } else if (popupCourse.isLive()) {
            ActivityJumpUtil.jumpToLiveCourse(popupCourse.getCourseId());
        } else {
            ActivityJumpUtil.jumpToVodCourse(popupCourse.getCourseId());
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(App.getInstance())) {
            PIPManager.getInstance(getContext()).startFloatWindow();
        }
    }
}
