// Stand-in for the Aliyun player demo's base module (not served here): watches connectivity
// broadcasts while started and reports loss, reconnection and Wi-Fi / mobile switches.
package com.aliyun.player.aliyunplayerbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {
    private final Context context;
    private NetConnectedListener netConnectedListener;
    private NetChangeListener netChangeListener;
    private int lastType = -2;   // -2 not watched yet, -1 no network, else ConnectivityManager.TYPE_*
    private boolean watching;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
            int type = net != null && net.isConnected() ? net.getType() : -1;
            int last = lastType;
            lastType = type;
            if (last == -2 || type == last) return;   // the first (sticky) broadcast only sets the start state
            if (type == -1) {
                if (netChangeListener != null) netChangeListener.onNetDisconnected();
                if (netConnectedListener != null) netConnectedListener.onNetUnConnected();
                return;
            }
            if (netChangeListener != null && last == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
                netChangeListener.onWifiTo4G();
            } else if (netChangeListener != null && last == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.on4GToWifi();
            }
            if (netConnectedListener != null) netConnectedListener.onReNetConnected(last == -1);
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener l) {
        netConnectedListener = l;
    }

    public void setNetChangeListener(NetChangeListener l) {
        netChangeListener = l;
    }

    public void startWatch() {
        if (watching) return;
        watching = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!watching) return;
        watching = false;
        lastType = -2;
        context.unregisterReceiver(receiver);
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }
}
