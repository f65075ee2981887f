package com.aliyun.player.alivcplayerexpand.theme;

/**
 * 播放器控件的主题色
 */
public enum Theme {
    Blue, Green, Orange, Red
}
