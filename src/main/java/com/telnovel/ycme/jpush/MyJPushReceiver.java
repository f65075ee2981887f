/*
 * Handles taps on push notifications. The notification extras JSON is parsed into a PushData with
 * Gson and routed by its type to a screen started from the app's current activity. Types 3, 5 and
 * 6 open course screens with the course ID, and type 4 opens a web page with the URL. Every other
 * type, including 1 and 2, opens the message center.
 */
package com.telnovel.ycme.jpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.telnovel.ycme.ui.study.messagecenter.MessageCenterActivity;
import com.google.gson.Gson;
import com.quavonex.common.app.App;

/**
 * 通知栏点击处理
 */
public class MyJPushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        PushData data = new Gson().fromJson(notificationMessage.notificationExtras, PushData.class);
        Log.d("ccc", "MyJPushReceiver.onNotifyMessageOpened: " + notificationMessage.notificationExtras);
        // Gson returns null for null or empty extras. The default PushData then has type 0 and
        // message ID 0, so the tap falls through to the message center.
        if (data == null) data = new PushData();
        openActivity(data);
    }

    private void openActivity(PushData data) {
        Log.d("ccc", "MyJPushReceiver.openActivity: type = " + data.getType());
        Log.d("ccc", "MyJPushReceiver.openActivity: id = " + data.getMessageId());
        Activity currentActivity = App.getInstance().getCurrentActivity();
        // With no current activity there is nothing to start from, so the tap opens no screen.
        if(currentActivity == null) return;

        switch (data.getType()){
            // 直播课
            case 3:
                ActivityJumpUtil.jumpToLiveCourse(currentActivity, data.getCourseId());
                break;
            //跳轉內部網頁
            case 4:
                ActivityJumpUtil.jumpWeb(currentActivity, data.getUrl());
                break;
            // 视频课
            case 5:
                ActivityJumpUtil.jumpToVodCourse(currentActivity, data.getCourseId());
                break;
            // 跳转套餐介绍页
            case 6:
                ActivityJumpUtil.jumpToCoursePack(currentActivity, data.getCourseId(),"");
                break;
            // 其他都跳消息界面
            default:
                MessageCenterActivity.start(currentActivity, PushData.MESSAGE_TYPE_SYSTEM, data.getMessageId());
                break;
        }
    }
}
