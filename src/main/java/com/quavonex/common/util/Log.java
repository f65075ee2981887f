/*
 * Offers d, e and w calls shaped like android.util.Log, but their bodies are empty, so nothing is
 * logged.
 */
package com.quavonex.common.util;

public class Log {
    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
