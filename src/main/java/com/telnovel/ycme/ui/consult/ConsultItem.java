/*
 * Describes one consultation entry read by Gson. The string getters turn missing values into empty
 * strings, so display code never receives null text.
 */
package com.telnovel.ycme.ui.consult;

import com.google.gson.annotations.SerializedName;

public class ConsultItem {

    @SerializedName("iconPath")
    private String iconUrl;
    @SerializedName("questionTitle")
    private String title;
    @SerializedName("questionDescription")
    private String desc;
    /**
     * No annotation here, so Gson reads this from the JSON key "type" itself. It can also be set
     * directly for entries built in code.
     */
    private int type;
    @SerializedName("statusInfo")
    private String replyState;
    /**
     * Kept as a raw int, with no boolean helper. Callers compare the value themselves.
     */
    @SerializedName("isAnswered")
    private int answeredTag;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns "" rather than null when "iconPath" was absent, so image loaders get an empty
     * address instead of null.
     */
    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public int getAnsweredTag() {
        return answeredTag;
    }

    public int getType() {
        return type;
    }

    public String getReplyState() {
        return replyState == null ? "" : replyState;
    }
}
