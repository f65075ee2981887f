/*
 * Holds a policy's title and body text as Gson reads them from the "typeName" and "info" keys.
 */
package com.telnovel.ycme.network.model;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicy {
    @SerializedName("info")
    private String content;
    @SerializedName("typeName")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
