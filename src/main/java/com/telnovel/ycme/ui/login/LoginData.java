/*
 * Gson model of the login reply, mapping JSON "user" to userInfo alongside an imLoginPassword
 * string.
 */
package com.telnovel.ycme.ui.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("user")
    private UserInfo userInfo;
    private String imLoginPassword;

    public String getImLoginPassword() {
        return imLoginPassword;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
