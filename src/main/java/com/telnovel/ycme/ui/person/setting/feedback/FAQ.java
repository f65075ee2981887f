/*
 * Holds one frequently asked question: its title and answer text, both read-only.
 */
package com.telnovel.ycme.ui.person.setting.feedback;

public class FAQ {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
