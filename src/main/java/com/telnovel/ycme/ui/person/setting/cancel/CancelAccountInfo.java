/*
 * Carries the cancellation notice read from the JSON key accountCancellationHit; getContent
 * returns an empty string in place of null.
 */
package com.telnovel.ycme.ui.person.setting.cancel;

import com.google.gson.annotations.SerializedName;

public class CancelAccountInfo {

    @SerializedName("accountCancellationHit")
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
