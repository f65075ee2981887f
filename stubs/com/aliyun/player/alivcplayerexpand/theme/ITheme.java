// Stand-in for the Aliyun player demo's UI module (not served here): a view that follows the player's theme.
package com.aliyun.player.alivcplayerexpand.theme;

public interface ITheme {
    void setTheme(Theme theme);
}
