/*
 * Only collectTag 1 counts as collected; the unset default 0 does not.
 */
package com.quavonex.forum.ui.community.detail.post;

/**
 * 收藏或取消收藏帖子后的收藏状态：1 已收藏
 */
public class CollectBean {

    private int collectTag;

    public boolean isCollected() {
        return collectTag == 1;
    }
}
