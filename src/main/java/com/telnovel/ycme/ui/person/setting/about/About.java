/*
 * Read-only pair of a name and its content. Nothing in this class assigns either one.
 */
package com.telnovel.ycme.ui.person.setting.about;

/**
 * 关于我们: a title and the HTML text that AboutUsActivity renders.
 */
public class About {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
