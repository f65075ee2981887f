/*
 * Static wrappers over one private preferences file named by NAME. Each call looks the file up
 * through the application instance, so App must be created before any call.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavonex.common.app.App;

/**
 * 本地存储（SharedPreferences），重启后仍保留
 */
public class SPUtils {
    private static final String NAME = "app_data";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // a put already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
