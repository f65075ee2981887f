// Stand-in for the Aliyun player SDK (not served here): kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    /** extraValue = current position in ms */
    CurrentPosition
}
