package com.telnovel.ycme.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * JPush 服务
 */
public class MyJPushService extends JCommonService {
}
