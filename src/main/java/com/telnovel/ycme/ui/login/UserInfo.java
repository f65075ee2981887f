/*
 * Gson model for the account data in a login response, with avatar and nickname read from
 * differently named JSON keys; the getters clean up the major ID and supply a fallback IM
 * password.
 */
package com.telnovel.ycme.ui.login;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("profilePath")
    private String avatar;

    @SerializedName("name")
    private String nickname;

    private String majorId;

    private String password;

    private String imLoginPassword;

    private String username;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMajorId() {
        if (majorId == null) return "";
        // Cleans the field in place, so later calls see the cleaned value: "3， 5" becomes "3,5". A
        // null field returns "" but stays null.
        if (majorId.contains(" ")) majorId = majorId.replace(" ", "");
        if (majorId.contains("，")) majorId = majorId.replace("，", ",");
        return majorId;
    }

    public String getImPassword() {
        if (TextUtils.isEmpty(imLoginPassword)) return "123";
        return imLoginPassword;
    }

    public String getUsername() {
        return username;
    }
}
