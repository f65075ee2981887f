/*
 * Contract for views that can be given a player theme through setTheme.
 */
package com.quavonex.common.view.living;

/**
 * 主题设置
 */

public interface ITheme {

    void setTheme(AliyunVodPlayerView.Theme theme);

}
