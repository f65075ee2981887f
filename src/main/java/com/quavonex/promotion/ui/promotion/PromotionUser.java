/*
 * Holds one promoted user parsed by Gson, with avatar, name, phone, bind time and id. The text
 * getters return an empty string in place of null.
 */
package com.quavonex.promotion.ui.promotion;

import com.google.gson.annotations.SerializedName;

public class PromotionUser {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("userPhone")
    private String mobile;
    @SerializedName("bindTime")
    private String time;
    /**
     * Has no SerializedName, so Gson matches the key "userId"; it stays 0 when that key is absent.
     */
    private int userId;

    public String getAvatar() {
        return avatar == null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name == null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        if(time == null) return "";
        // Keeps the text before the first space, so "A B" becomes "A"; a value with no space is
        // returned whole.
        if(time.contains(" ")) return time.substring(0, time.indexOf(" "));
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMobile() {
        return mobile == null?"":mobile;
    }

    public int getUserId() {
        return userId;
    }
}
