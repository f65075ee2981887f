// Stand-in for the Aliyun player demo's UI module (not served here): the player views' colour themes.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue, Green, Orange, Red
}
