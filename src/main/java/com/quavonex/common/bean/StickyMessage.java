/*
 * Serializable holder for the pinned message's text, so it can travel in a Bundle.
 */
package com.quavonex.common.bean;

import java.io.Serializable;

/**
 * 直播间置顶消息
 */
public class StickyMessage implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
