// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. A message: type, body, sender and addressee, time, send
// status, and its attributes (ext), which travel with it to the other members.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong lastId = new AtomicLong();

    private final Type type;
    private final String msgId = String.valueOf(lastId.incrementAndGet());
    private final Map<String, Object> ext = new HashMap<>();
    private EMMessageBody body;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private volatile Status status = Status.CREATE;
    ChatType chatType = ChatType.Chat;
    EMCallBack callback;
    boolean unread = true;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** Addressee: a user name, or a room id for a room message. */
    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public synchronized void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public synchronized void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** A number, or text that reads as one; otherwise the default. */
    public synchronized int getIntAttribute(String key, int defaultValue) {
        Object value = ext.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? defaultValue : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized Map<String, Object> ext() {
        return new HashMap<>(ext);
    }
}
