/*
 * Holds an integer authority flag in which only the value 1 counts as granted.
 */
package com.telnovel.ycme.ui.course.detail.vod;

public class AuthorityBean {
    private int hasAuthority;

    public int getHasAuthority() {
        return hasAuthority;
    }

    public boolean hasAuthority() {
        return hasAuthority == 1;
    }
}
