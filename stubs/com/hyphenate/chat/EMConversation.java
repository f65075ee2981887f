// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. A conversation of the client: the messages kept for it
// (the local store) and the ones loaded into memory, which are the latest part of the store.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final List<EMMessage> stored = new ArrayList<>();
    private final List<EMMessage> loaded = new ArrayList<>();

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(loaded);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    /** Loads into memory up to pageSize stored messages older than startMsgId (the latest ones for an empty id). */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // The store here is an in-memory list that lasts only for the process, whereas the IM SDK
        // reads the conversation from its local database.
        int end = stored.size();
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i).getMsgId().equals(startMsgId)) end = i;
        }
        List<EMMessage> page = new ArrayList<>();
        for (EMMessage m : stored.subList(Math.max(0, end - pageSize), end)) {
            if (!loaded.contains(m)) page.add(m);
        }
        loaded.addAll(0, page);
        return page;
    }

    public synchronized void markMessageAsRead(String msgId) {
        for (EMMessage m : loaded) {
            if (m.getMsgId().equals(msgId)) m.unread = false;
        }
    }

    synchronized void store(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            if (!stored.contains(m)) stored.add(m);
        }
        stored.sort(Comparator.comparingLong(EMMessage::getMsgTime).thenComparingLong(m -> Long.parseLong(m.getMsgId())));
    }

    synchronized void append(EMMessage message) {
        if (!stored.contains(message)) stored.add(message);
        if (!loaded.contains(message)) loaded.add(message);
    }
}
