/*
 * View model shared by the live-stream screen that relays chat, danmaku, member-count and
 * UI-control events to observers through LiveData, always with postValue so callers may run on any
 * thread. Chat and danmaku messages are collected in two buffer lists, and each add posts the
 * whole buffer; unless the matching clear method is called after the buffer is consumed, the next
 * post delivers the earlier messages again. The member count lives in an int that setMemberCount
 * seeds and join and exit events adjust. Two methods call the network on the io scheduler: one
 * loads and splits the sensitive-word list, the other reports watch time.
 */
package com.quavonex.chat.ui.live.aliyun;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavonex.chat.BaseViewModel;
import com.quavonex.chat.network.Network;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.SPUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LivingViewModel extends BaseViewModel {
    /**
     * 有人@我了
     */
    private MutableLiveData<EMMessage> atMessage;
    /**
     * 接收到的聊天室消息，刷新一次
     */
    private MutableLiveData<List<EMMessage>> newMessageList;
    /**
     * 加载历史消息
     */
    private MutableLiveData<List<EMMessage>> historyMessageList;
    /**
     * 当前时间接收的消息，用于通知聊天室刷新
     */
    private List<EMMessage> tempList;
    /**
     * 要发送到聊天室的消息
     */
    private MutableLiveData<String> chatMessage;
    /**
     * 是否显示弹幕
     */
    private MutableLiveData<Boolean> danmakuVisibility;
    /**
     * 添加弹幕
     */
    private MutableLiveData<List<EMMessage>> newDanmakuList;


    /**
     * Buffer for danmaku messages; both setNewDanmakuList and setNewDanmaku add to it and post it
     * whole through newDanmakuList until clearTempDanmakuList empties it.
     */
    private List<EMMessage> tempDanmakuList;

    /**
     * 添加单条弹幕
     */
    private MutableLiveData<EMMessage> newDanmaku;
    /**
     * 成员数量
     */
    private MutableLiveData<Integer> memberCount;
    /**
     * 退出全屏
     */
    private MutableLiveData<Boolean> exitFullScreen;
    /**
     * 存储当前成员数的临时变量
     */
    private int count;
    /**
     * 静音
     */
    private MutableLiveData<Boolean> isMuted;
    /**
     * 上报观看时长的结果
     */
    private MutableLiveData<Void> uploadResult;

    /**
     * Every LiveData is created here, including the ones declared further down, so each getter
     * returns a non-null object from construction; none has an initial value, so observers get
     * nothing until the first post.
     */
    public LivingViewModel() {
        atMessage = new MutableLiveData<>();
        newMessageList = new MutableLiveData<>();
        historyMessageList = new MutableLiveData<>();
        tempList = new ArrayList<>();
        chatMessage = new MutableLiveData<>();
        danmakuVisibility = new MutableLiveData<>();
        newDanmakuList = new MutableLiveData<>();
        tempDanmakuList = new ArrayList<>();
        newDanmaku = new MutableLiveData<>();
        memberCount = new MutableLiveData<>();
        exitFullScreen = new MutableLiveData<>();
        isMuted = new MutableLiveData<>();
        sensitiveWordList = new MutableLiveData<>();
        backAction = new MutableLiveData<>();
        uploadResult = new MutableLiveData<>();
        changeScreen = new MutableLiveData<>();
    }

    public LiveData<EMMessage> getAtMessage() {
        return atMessage;
    }

    public LiveData<List<EMMessage>> getNewMessageList() {
        return newMessageList;
    }

    public LiveData<List<EMMessage>> getHistoryMessageList() {
        return historyMessageList;
    }

    /**
     * 批量添加消息
     */
    public void setNewMessageList(List<EMMessage> messages) {
        // The same tempList instance is posted each time, so if several posts coalesce before the
        // main thread runs, the one value delivered still holds every buffered message; e.g.
        // posting [a], then adding b and posting again before dispatch, delivers [a, b] once.
        tempList.addAll(messages);
        newMessageList.postValue(tempList);
    }

    /**
     * 添加历史数据
     */
    public void addHistoryMessages(List<EMMessage> messages) {
        // History is posted as given and not buffered, so each batch is delivered on its own.
        historyMessageList.postValue(messages);
    }

    /**
     * 添加新消息
     */
    public void setNewMessage(EMMessage message) {
        tempList.add(message);
        newMessageList.postValue(tempList);
        // isAtMe casts the body to EMTextMessageBody, so the message passed here must carry a text
        // body.
        if (isAtMe(message)) {
            atMessage.postValue(message);
        }
    }

    /**
     * Called once the buffered chat messages are shown; without it the next post carries them
     * again.
     */
    public void clearTempList() {
        tempList.clear();
    }

    /**
     * 是否有人@我
     */
    private boolean isAtMe(EMMessage message) {
        // Three checks in order: the text contains "@" plus the current user id, the text contains
        // "@" plus the nickname stored under "nickname" (default "no nickname"), or the message's
        // "@" attribute equals the user id. E.g. with id u1, the text "hi @u1" returns true at the
        // first check.
        EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();

        String content = messageBody.getMessage();
        String id = EMClient.getInstance().getCurrentUser();
        String nickname = SPUtils.getString("nickname", "no nickname");
        if (content.contains("@" + id)) {
            return true;
        }
        if (content.contains("@" + nickname)) {
            return true;
        }
        String nicknameExt = message.getStringAttribute("@", "");
        return nicknameExt.equals(id);
    }

    public LiveData<String> getChatMessage() {
        return chatMessage;
    }

    /**
     * 通知聊天室发送消息
     */
    public void sendMessage(String message) {
        // Nothing is sent here; the text is only handed to whoever observes getChatMessage.
        chatMessage.postValue(message);

    }

    public LiveData<Boolean> getDanmakuVisibility() {
        return danmakuVisibility;
    }

    /**
     * 切换弹幕显示与隐藏
     */
    public void switcherDanmakuVisibility(boolean isChecked) {
        danmakuVisibility.postValue(isChecked);
    }

    public LiveData<List<EMMessage>> getNewDanmakuList() {
        return newDanmakuList;
    }

    /**
     * 批量添加要显示的弹幕
     */
    public void setNewDanmakuList(List<EMMessage> messages) {
        tempDanmakuList.addAll(messages);
        newDanmakuList.postValue(tempDanmakuList);
    }

    public void clearTempDanmakuList() {
        tempDanmakuList.clear();
    }

    public LiveData<EMMessage> getNewDanmaku() {
        return newDanmaku;
    }

    public void setNewDanmaku(EMMessage message) {
        // Single messages also go through the buffer and newDanmakuList; newDanmaku is fed only by
        // addNewDanmaku.
        tempDanmakuList.add(message);
        newDanmakuList.postValue(tempDanmakuList);
    }

    public void addNewDanmaku(EMMessage message) {
        newDanmaku.postValue(message);
    }


    public LiveData<Integer> getMemberCount() {
        return memberCount;
    }

    /**
     * 初始成员数
     */
    public void setMemberCount(int size) {
        // Seeds count so later join and exit events adjust from the real size; e.g.
        // setMemberCount(10), one join, then one exit posts 10, 11, 10.
        count = size;
        memberCount.postValue(size);
    }

    /**
     * 成员加入
     */
    public void onMemberJoin() {
        count += 1;
        memberCount.postValue(count);
    }

    /**
     * 成员退出
     */
    public void onMemberExited() {
        // Nothing clamps the value, so more exits than joins gives a negative count.
        count -= 1;
        memberCount.postValue(count);
    }

    public LiveData<Boolean> getExitFullScreen() {
        return exitFullScreen;
    }

    /**
     * 通知退出全屏
     */
    public void exit() {
        // Always posts true, so observers react to the event itself rather than to the value.
        exitFullScreen.postValue(true);
    }

    public LiveData<Boolean> getIsMuted() {
        return isMuted;
    }

    /**
     * 更改该值通知ui层切换静音状态
     */
    public void setMuted(boolean muted) {
        isMuted.postValue(muted);
    }

    /**
     * 敏感词
     */
    private MutableLiveData<List<String>> sensitiveWordList;

    LiveData<List<String>> getSensitiveWordList() {
        return sensitiveWordList;
    }

    /**
     * 逗号，中文逗号，中括号分割字符串
     */
    void loadSensitiveWordList() {
        // Entries have square brackets removed and full-width commas turned into commas, then are
        // split on commas without trimming; e.g. ["[a，b]", "c"] posts ["a", "b", "c"]. A null or
        // empty result and any failure post nothing, so observers keep the previous value.
        Network.getInstance().getChatApi().getSensitiveWords()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        List<String> target = new ArrayList<>();
                        for (String s : list) {
                            String temp = s
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replace("，", ",");
                            target.addAll(Arrays.asList(temp.split(",")));
                        }
                        sensitiveWordList.postValue(target);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private MutableLiveData<Void> backAction;

    public void back() {
        // Null is posted only as a signal; the Void LiveData carries no data.
        backAction.postValue(null);
    }

    public LiveData<Void> getBackAction() {
        return backAction;
    }

    public LiveData<Void> getUploadResult() {
        return uploadResult;
    }


    /**
     * 上报观看时长，成功或失败都会通知uploadResult
     */
    public void uploadWatchTime(int courseId, int chapterId, int duration) {
        // The same duration is sent in two argument positions along with the fixed 2 and "APP";
        // both callbacks post null, so an observer learns that the request finished whatever the
        // outcome.
        BaseNetwork.getInstance().getBaseApi().uploadProgress(
                courseId,
                chapterId,
                duration,
                2,
                duration,
                "APP"
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        uploadResult.postValue(null);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        uploadResult.postValue(null);
                    }
                });
    }

    private MutableLiveData<Boolean> changeScreen;

    public LiveData<Boolean> getChangeScreenAction() {
        return changeScreen;
    }

    /**
     * The flag is passed through unchanged; true is whatever the caller means by landScreen.
     */
    public void changeScreen(boolean landScreen) {
        changeScreen.postValue(landScreen);
    }
}
