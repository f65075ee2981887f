// Stand-in for the Aliyun player demo's base module (not served here): the player view's screen modes.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small, Full
}
