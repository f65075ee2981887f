// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Joins and leaves the rooms of the process for its client
// and tells the other members' room listeners (onMemberJoined / onMemberExited). As the cloud's answer
// would, the join's result comes after the call has returned (posted to the main looper).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private static final Map<String, EMChatRoom> rooms = new HashMap<>();

    private final EMClient client;
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    static EMChatRoom room(String roomId) {
        synchronized (rooms) {
            return rooms.get(roomId);
        }
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        new Handler(Looper.getMainLooper()).post(() -> join(roomId, callback));
    }

    private void join(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMChatRoom room;
        synchronized (rooms) {
            // Any room id is accepted and the room is made on first join, whereas the IM SDK joins
            // only rooms its server has.
            room = rooms.computeIfAbsent(roomId, EMChatRoom::new);
        }
        List<EMClient> others;
        synchronized (room) {
            others = room.members.add(client) ? new ArrayList<>(room.members) : new ArrayList<>();
        }
        for (EMClient other : others) {
            if (other == client) continue;
            for (EMChatRoomChangeListener l : other.chatroomManager().listeners) l.onMemberJoined(roomId, user);
        }
        callback.onSuccess(room);
    }

    public EMChatRoom getChatRoom(String roomId) {
        return room(roomId);
    }

    public String fetchChatRoomAnnouncement(String roomId) {
        EMChatRoom room = room(roomId);
        // Nothing here sets an announcement, so a known room gives an empty string and an unknown
        // one null, whereas the IM SDK fetches the announcement from its server.
        return room == null ? null : room.announcement;
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = room(roomId);
        if (room == null) return;
        List<EMClient> others;
        synchronized (room) {
            if (!room.members.remove(client)) return;
            others = new ArrayList<>(room.members);
        }
        String user = client.getCurrentUser();
        for (EMClient other : others) {
            for (EMChatRoomChangeListener l : other.chatroomManager().listeners) l.onMemberExited(roomId, roomId, user);
        }
    }

    void leaveAll() {
        List<String> joined = new ArrayList<>();
        synchronized (rooms) {
            for (EMChatRoom room : rooms.values()) {
                synchronized (room) {
                    if (room.members.contains(client)) joined.add(room.id);
                }
            }
        }
        for (String id : joined) leaveChatRoom(id);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
