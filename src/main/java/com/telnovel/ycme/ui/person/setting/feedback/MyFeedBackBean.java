/*
 * Read-only feedback record. getCreatTime keeps the field's spelling, and picPathList has no empty
 * default, so it is null unless filled.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

import java.util.List;

/**
 * 我的一条反馈：内容、图片、提交时间及官方回复（未回复时为 null）
 */
public class MyFeedBackBean {

    private String feedbackContent;
    private List<String> picPathList;
    private String creatTime;
    private String replyContent;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public List<String> getPicPathList() {
        return picPathList;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
