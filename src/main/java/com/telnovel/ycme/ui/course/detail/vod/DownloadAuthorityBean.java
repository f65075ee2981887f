/*
 * Wraps an int authority flag; hasAuthority() counts only the value 1 as granted.
 */
package com.telnovel.ycme.ui.course.detail.vod;

public class DownloadAuthorityBean {
    private int hasAuthority;

    public int getHasAuthority() {
        return hasAuthority;
    }

    public boolean hasAuthority() {
        return hasAuthority == 1;
    }
}
