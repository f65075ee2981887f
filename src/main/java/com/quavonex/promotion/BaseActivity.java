/*
 * Adds a showToast helper to the common activity that forwards messages to the shared ToastUtil.
 */
package com.quavonex.promotion;

import com.quavonex.common.util.ToastUtil;

/**
 * 通用Activity
 */
public class BaseActivity extends com.quavonex.common.BaseActivity {
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }
}
