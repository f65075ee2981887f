/*
 * Reuses the parent's intent handling and replaces only onResp, so on this screen sign-in
 * responses no longer reach requestUnionId.
 */
package com.telnovel.ycme.wxapi;

import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's pay result screen; it takes WeChat's intents as WXEntryActivity does. A successful payment
 * posts "event_wechat_pay_success", which the pay screens wait for; a failed or cancelled one only
 * shows a message.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip all messages and just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventUtils.postEvent(EventUtils.EVENT_WECHAT_PAY_SUCCESS);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShort("支付已取消");
            } else {
                ToastUtil.showShort("支付失败");
            }
        }
        // finish runs for every response, so the screen never stays open after WeChat answers.
        finish();
    }
}
