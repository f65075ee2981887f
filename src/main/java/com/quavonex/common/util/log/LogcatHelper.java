/*
 * Holds the path of the app-specific external log folder, which the platform call in init creates.
 */
package com.quavonex.common.util.log;

import android.content.Context;

import java.io.File;

/**
 * 日志文件目录，上传日志时从这里取文件
 */
public class LogcatHelper {
    /**
     * Empty until init has run, and then the app's "logcat" folder.
     */
    public static String PATH_LOGCAT;

    public static void init(Context context) {
        File dir = context.getExternalFilesDir("logcat");
        // The platform returns null when external storage is unavailable, and the path then stays
        // null.
        PATH_LOGCAT = dir == null ? null : dir.getPath();
    }
}
