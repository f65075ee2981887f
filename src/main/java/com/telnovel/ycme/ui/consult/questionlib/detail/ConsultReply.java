/*
 * Holds one reply in a consultation thread as read from JSON. The name field has no
 * SerializedName, so it maps to a key of the same name.
 */
package com.telnovel.ycme.ui.consult.questionlib.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultReply {

    @SerializedName("description")
    private String content;

    @SerializedName("createTime")
    private String time;

    @SerializedName("userType")
    private int userType;

    private String name;

    @SerializedName("picPathList")
    private List<String> imageList;

    public String getContent() {
        // Returns an empty string instead of null when description is missing, so callers can use
        // the result directly.
        return content == null? "" : content;
    }


    public String getTime() {
        return time;
    }


    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
