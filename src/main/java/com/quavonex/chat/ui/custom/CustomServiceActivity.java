/*
 * Opens a customer-service chat screen built on the helpdesk library's BaseChatActivity, and
 * closes it when the app posts an event saying the user has logged in on another device.
 */
package com.quavonex.chat.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.quavonex.common.util.EventUtils;

/**
 * 会话界面
 */

public class CustomServiceActivity extends BaseChatActivity {

    /**
     * The IM number and a fixed title travel as string-keyed extras, so the keys here must match
     * the ones the base screen reads.
     */
    public static void start(Context context, String imNumber) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra("extra_service_im_number", imNumber);
        intent.putExtra("extra_title_name", "客服");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription belongs to this activity and is released in onDestroy, so a finished
        // screen gets no more events.
        EventUtils.subscribe(this, "event_post_user_login_another_device", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object data) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
