/*
 * Supplies empty bodies for the shown tip callbacks and leaves reTry and reload abstract for
 * subclasses; onRetryPlay chooses between those two by error code.
 */
package com.quavonex.exam.view

import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView
import com.aliyun.player.bean.ErrorCode

abstract class OnTipClickListener : TipsView.OnTipClickListener {

    override fun onStopPlay() {

    }

    override fun onWait() {

    }

    override fun onContinuePlay() {

    }

    override fun onExit() {

    }

    override fun onRefreshSts() {

    }

    override fun onRetryPlay(errorCode: Int) {
        // Loading-timeout and network-connect error codes go to reTry; any other code goes to
        // reload.
        if (errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.value
            || errorCode == ErrorCode.ERROR_LOADING_TIMEOUT.value
            || errorCode == ErrorCode.ERROR_NETWORK_CONNECT_TIMEOUT.value
            || errorCode == ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT.value) {
            reTry()
        } else {
            reload()
        }
    }

    override fun onReplay() {

    }

    abstract override fun reTry()

    abstract override fun reload()

}
