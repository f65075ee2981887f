/*
 * Receives broadcasts and leaves each one unhandled, since onReceive takes no action.
 */
package com.telnovel.ycme.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
