/*
 * Receives WeChat's callback intents. onCreate and onNewIntent both hand the intent to the API,
 * which calls onReq or onResp on this activity. Only a successful sign-in response does further
 * work, passing its code to WechatLogin.requestUnionId. The screen finishes after any request or
 * response.
 */
package com.telnovel.ycme.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.share.WechatLogin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen. A granted sign-in hands its auth code on to be traded for the
 * unionid that LoginActivity waits for; every answer closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLogin.createApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the screen receives a new intent while it is
        // already open.
        setIntent(intent);
        WechatLogin.createApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WechatLogin.requestUnionId(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
