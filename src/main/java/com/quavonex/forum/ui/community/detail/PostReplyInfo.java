/*
 * Gson-mapped reply summary for one post: reply and collect counts, the collect status, and one
 * page of replies. Reads go through getters, the status check and the null-safe reply list.
 */
package com.quavonex.forum.ui.community.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostReplyInfo {
    @SerializedName("replies")
    private int replyCount;
    @SerializedName("collectNumber")
    private int collectCount;
    @SerializedName("status")
    private int collectTag;
    @SerializedName("page")
    private ReplyListResult replyListResult;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCollectTag(int collectTag) {
        this.collectTag = collectTag;
    }

    public void setReplyListResult(ReplyListResult replyListResult) {
        this.replyListResult = replyListResult;
    }

    /**
     * Returns null when the page object is absent, so callers must null-check before iterating.
     */
    public List<ReplyBean> getReplyList() {
        return replyListResult == null ? null : replyListResult.getList();
    }

    public boolean isCollected() {
        return collectTag == 1;
    }
}
