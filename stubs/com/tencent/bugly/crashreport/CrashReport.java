// Stand-in for the Bugly crash reporter (served, but it cannot run in the host: after init it installs an
// uncaught-exception handler that ends the process, runs logcat and uploads to its cloud). Reports stay on the
// device log: initCrashReport records the app id, setUserId the user, postCatchedException logs the report.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String appId;
    private static String userId;

    /**
     * isDebug is ignored here; Bugly uses it to turn on its debug logging.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void postCatchedException(Throwable thr) {
        if (appId != null) Log.w(TAG, "report for user " + userId, thr);
    }
}
