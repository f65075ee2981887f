// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. The client: signs a user in and out (any non-empty
// name and password; a user signed in on another client is signed out there with onDisconnected(206)),
// and owns the chat and room managers. getInstance() is the app's client; a test may create another client
// with new EMClient() to act as a second member of a room in the same process.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMultiDeviceListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** Code given when a call needs a signed-in user. */
    static final int USER_NOT_LOGIN = 201;
    static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    private static final EMClient instance = new EMClient();
    /** Signed-in user name to its client, across all clients of the process. */
    static final Map<String, EMClient> online = new HashMap<>();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        // Only keeps the options, unlike the IM SDK, whose init starts its native client.
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        // The flag is stored and read nowhere, so no extra logging appears, unlike in the IM SDK.
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(TextUtils.isEmpty(username) ? 101 : 102, "empty user name or password");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            signOut();
        }
        EMClient other;
        synchronized (online) {
            other = online.put(username, this);
        }
        if (other != null && other != this) {
            other.signOut();
            for (EMConnectionListener l : other.connectionListeners) l.onDisconnected(USER_LOGIN_ANOTHER_DEVICE);
        }
        // The sign-in completes within the call and accepts any non-empty password, whereas the IM
        // SDK checks the credentials with its server and answers after the round trip.
        currentUser = username;
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        signOut();
        if (callback != null) callback.onSuccess();
    }

    private void signOut() {
        chatroomManager.leaveAll();
        synchronized (online) {
            if (currentUser != null) online.remove(currentUser, this);
        }
        currentUser = null;
    }
}
