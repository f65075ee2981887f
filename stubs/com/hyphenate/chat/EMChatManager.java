// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Sends messages: a room message goes into the room's history
// and to the message listeners of the room's other members, a one-to-one message to the signed-in client of
// the addressee; both land in the conversations on each side. Also keeps the client's conversations and
// fetches room history into them.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Code given when a room message is sent by a client that has not joined the room. */
    static final int NOT_IN_ROOM = 603;

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Copies up to pageSize room messages older than startMsgId (the latest ones for an empty id) into the conversation. */
    public void fetchHistoryMessages(String id, EMConversation.EMConversationType type, int pageSize, String startMsgId) {
        EMChatRoom room = EMChatRoomManager.room(id);
        if (room == null) return;
        List<EMMessage> page;
        synchronized (room) {
            int end = room.history.size();
            for (int i = 0; i < room.history.size(); i++) {
                if (room.history.get(i).getMsgId().equals(startMsgId)) end = i;
            }
            page = new ArrayList<>(room.history.subList(Math.max(0, end - pageSize), end));
        }
        getConversation(id, type, true).store(page);
    }

    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.callback;
        String user = client.getCurrentUser();
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (user == null) {
            fail(message, EMClient.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(user);
        List<EMClient> receivers = new ArrayList<>();
        if (message.chatType == EMMessage.ChatType.ChatRoom) {
            EMChatRoom room = EMChatRoomManager.room(message.getTo());
            if (room == null) {
                fail(message, NOT_IN_ROOM, "not a member of room " + message.getTo());
                return;
            }
            synchronized (room) {
                if (!room.members.contains(client)) {
                    fail(message, NOT_IN_ROOM, "not a member of room " + message.getTo());
                    return;
                }
                if (!room.history.contains(message)) room.history.add(message);
                receivers.addAll(room.members);
            }
        } else {
            synchronized (EMClient.online) {
                EMClient peer = EMClient.online.get(message.getTo());
                // A one-to-one message to a user who is not signed in reaches no one and is not
                // kept for later, unlike the IM SDK, whose server holds it until that user signs
                // in.
                if (peer != null) receivers.add(peer);
            }
        }
        // The send completes inside this call and the callback runs on the caller's thread,
        // whereas the IM SDK sends through its server and calls back once the server answers.
        message.setStatus(EMMessage.Status.SUCCESS);
        getConversation(message.getTo(), conversationType(message), true).append(message);
        for (EMClient receiver : receivers) {
            if (receiver != client) receiver.chatManager().receive(message);
        }
        if (callback != null) callback.onSuccess();
    }

    private void fail(EMMessage message, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (message.callback != null) message.callback.onError(code, error);
    }

    private static EMConversation.EMConversationType conversationType(EMMessage message) {
        return message.chatType == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : message.chatType == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.Chat;
    }

    private void receive(EMMessage message) {
        boolean chat = message.chatType == EMMessage.ChatType.Chat;
        getConversation(chat ? message.getFrom() : message.getTo(), conversationType(message), true).append(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener l : listeners) {
            if (message.getType() == EMMessage.Type.CMD) l.onCmdMessageReceived(messages);
            else l.onMessageReceived(messages);
        }
    }
}
