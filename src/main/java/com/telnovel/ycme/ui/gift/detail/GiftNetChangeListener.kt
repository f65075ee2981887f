/*
 * Network-change callback that ignores switches between Wi-Fi and mobile data and shows a toast
 * only when the connection drops.
 */
package com.telnovel.ycme.ui.gift.detail

import com.aliyun.player.aliyunplayerbase.util.NetWatchdog
import com.quavonex.common.util.ToastUtil

/**
 * 网络监听类
 */
class GiftNetChangeListener : NetWatchdog.NetChangeListener {
    override fun onWifiTo4G() {}
    override fun on4GToWifi() {}
    override fun onNetDisconnected() {
        ToastUtil.showToast("网络断开")
    }
}
