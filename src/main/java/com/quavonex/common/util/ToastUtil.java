/*
 * Shows short toasts on the main thread when called from any thread. It uses the application
 * context, so no activity has to outlive the toast.
 */
package com.quavonex.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavonex.common.app.App;

/**
 * 吐司提示，可在任意线程调用
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        // Empty messages (e.g. an observed LiveData without text) show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // The posted call re-enters showShort on the main thread, where the looper check now
            // passes.
            MAIN.post(() -> showShort(msg));
        }
    }

    public static void showToast(String msg) {
        showShort(msg);
    }
}
