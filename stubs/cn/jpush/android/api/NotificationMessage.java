// Stand-in for the JPush push SDK (not served here; push needs its cloud): a notification, as handed to
// JPushMessageReceiver.onNotifyMessageOpened; notificationExtras is the JSON the sender attached.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
