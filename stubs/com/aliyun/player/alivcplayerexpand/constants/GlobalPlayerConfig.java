// Stand-in for the Aliyun player demo's UI module (not served here): the region the app puts in its vid sources.
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {
    public static String mRegion = "cn-shanghai";
}
