// Stand-in for the Aliyun player demo's UI module (not served here): what a player overlay view
// (controls, tips) does when the player view shows, hides or changes screen mode.
package com.aliyun.player.alivcplayerexpand.view.interfaces;

import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;

public interface ViewAction {
    /** Normal: hidden for now; End: stays hidden until reset. */
    enum HideType { Normal, End }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode screenMode);
}
