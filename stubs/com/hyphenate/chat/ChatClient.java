// Stand-in for the Easemob helpdesk (customer service) SDK (not served here): an in-process service chat.
// The helpdesk client: init takes the app key and tenant id, login signs a user in (any non-empty name and
// password), logout signs out. BaseChatActivity shows the chat.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
        }
    }

    private static final ChatClient instance = new ChatClient();
    private Options options;
    private volatile String currentUser;

    public static ChatClient getInstance() {
        return instance;
    }

    /** True when the options name an app key and a tenant. */
    public boolean init(Context context, Options options) {
        // Only stores the options, unlike the helpdesk SDK, whose init also starts its client.
        this.options = options;
        return !TextUtils.isEmpty(options.appkey) && !TextUtils.isEmpty(options.tenantId);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public void login(String username, String password, Callback callback) {
        if (options == null) {
            callback.onError(1, "not initialised");
        } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(TextUtils.isEmpty(username) ? 101 : 102, "empty user name or password");
        } else {
            // Any non-empty password is accepted and the sign-in completes within the call,
            // whereas the helpdesk SDK checks the credentials with its server.
            currentUser = username;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }
}
