// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. A chat room of the process: its joined clients, the
// messages sent to it (its history) and its announcement. A room comes into being when first joined.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    final String id;
    final Set<EMClient> members = new LinkedHashSet<>();
    final List<EMMessage> history = new ArrayList<>();
    String announcement = "";

    EMChatRoom(String id) {
        this.id = id;
    }

    public synchronized int getMemberCount() {
        return members.size();
    }
}
