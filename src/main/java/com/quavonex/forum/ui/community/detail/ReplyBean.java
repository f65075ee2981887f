/*
 * One reply to a post, filled by Gson from the server's field names. It is Serializable so it can
 * be placed whole into an Intent extra.
 */
package com.quavonex.forum.ui.community.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReplyBean implements Serializable {
    /**
     * Identifier passed to the delete request when the user removes this reply.
     */
    private int id;
    @SerializedName("userPic")
    private String avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("content")
    private String content;
    @SerializedName("replies")
    private int replyCount;
    @SerializedName("replyName")
    private String replyTargetName;
    @SerializedName("replyContent")
    private String replyTarget;
    @SerializedName("hasDelete")
    private int deleteTag;
    private int atPostId;
    private int masterId;
    private int replyPostId;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setDeleteTag(int deleteTag) {
        this.deleteTag = deleteTag;
    }

    public int getAtPostId() {
        return atPostId;
    }

    public void setAtPostId(int atPostId) {
        this.atPostId = atPostId;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public int getReplyPostId() {
        return replyPostId;
    }

    public void setReplyPostId(int replyPostId) {
        this.replyPostId = replyPostId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getReplyTargetName() {
        return replyTargetName;
    }

    public void setReplyTargetName(String replyTargetName) {
        this.replyTargetName = replyTargetName;
    }

    public String getReplyTarget() {
        return replyTarget;
    }

    public void setReplyTarget(String replyTarget) {
        this.replyTarget = replyTarget;
    }

    /**
     * True only when hasDelete is 0, e.g. 0 shows the delete control and 1 hides it;
     * PostReplyAdapter uses this for the delete icon's visibility.
     */
    public boolean showDelete() {
        return deleteTag == 0;
    }
}
