// Stand-in for the JPush push SDK (not served here; push needs its cloud): the receiver the app extends. A broadcast with
// JPushInterface.ACTION_NOTIFICATION_OPENED becomes a NotificationMessage (from the extras of the same names)
// handed to onNotifyMessageOpened; while push is stopped nothing is delivered.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())
                || JPushInterface.isPushStopped(context)) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationTitle = intent.getStringExtra("notificationTitle");
        message.notificationContent = intent.getStringExtra("notificationContent");
        message.notificationExtras = intent.getStringExtra("notificationExtras");
        onNotifyMessageOpened(context, message);
    }

    /**
     * Only this callback exists here; the SDK's receiver also has others, such as onMessage and
     * onRegister.
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
