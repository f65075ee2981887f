/*
 * Forwards every extra it was started with to LiveActivity.start, which may redirect to the tablet
 * screen. It then finishes at once, so it does not remain in the back stack.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.common.bean.StickyMessage;

import java.util.List;

/**
 * 直播间中间页：把参数转交给直播间后关闭自身
 */
public class LiveBridgeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<StickyMessage> liveNews = (List<StickyMessage>) getIntent().getSerializableExtra("liveNews");
        // Missing extras become 0, false or null, the same defaults that the live screens' init
        // applies.
        LiveActivity.start(this,getIntent().getIntExtra("course_id", 0),getIntent().getIntExtra("live_id",0),getIntent().getStringExtra("live_url"),getIntent().getStringExtra("teacher_name"),getIntent().getStringExtra("teacher_avatar"),getIntent().getStringExtra("chat_room_id"),liveNews,getIntent().getBooleanExtra("is_muted",false),getIntent().getIntExtra("studio_setting",0),getIntent().getStringExtra("simulation_message"));
        finish();
    }
}
