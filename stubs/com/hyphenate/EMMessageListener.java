// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Receives the messages that other members send to a room this
// client has joined: text messages through onMessageReceived, command messages through onCmdMessageReceived.
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);

    void onGroupMessageRead(List<EMGroupReadAck> acks);

    void onReadAckForGroupMessageUpdated();
}
