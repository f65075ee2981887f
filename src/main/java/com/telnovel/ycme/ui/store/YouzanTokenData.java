/*
 * Gson model for the response of both shop token requests. Its three fields map from snake_case
 * JSON keys and have getters only.
 */
package com.telnovel.ycme.ui.store;

import com.google.gson.annotations.SerializedName;

public class YouzanTokenData {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("cookie_key")
    private String cookieKey;
    @SerializedName("cookie_value")
    private String cookieValue;

    public String getAccessToken() {
        return accessToken;
    }


    public String getCookieKey() {
        return cookieKey;
    }


    public String getCookieValue() {
        return cookieValue;
    }


}
