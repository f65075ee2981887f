package com.telnovel.ycme.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.share.WechatLogin;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's pay result screen. A successful payment posts "event_wechat_pay_success", which the
 * pay screens wait for; a failed or cancelled one only shows a message.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLogin.createApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WechatLogin.createApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventUtils.postEvent(EventUtils.EVENT_WECHAT_PAY_SUCCESS);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showShort("支付已取消");
            } else {
                ToastUtil.showShort("支付失败");
            }
        }
        finish();
    }
}
