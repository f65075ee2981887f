// Stand-in for the JPush push SDK (not served here; push needs its cloud): the device's registration id (made at init and
// kept in the app's preferences) and the stopped flag that stopPush / resumePush set. A notification the user
// opens reaches the app as a broadcast with ACTION_NOTIFICATION_OPENED and the extras named in
// NotificationMessage ("msgId", "notificationTitle", "notificationContent", "notificationExtras").
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (!prefs(context).contains("registration_id")) {
            // Here the id is made on the device from a random UUID cut to 19 hex characters; JPush
            // gets it from its servers once the device registers.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registration_id", id).apply();
        }
    }

    /** Empty until init has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
