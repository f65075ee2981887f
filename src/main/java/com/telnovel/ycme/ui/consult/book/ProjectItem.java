/*
 * Gson model of one project entry: an id and a display name.
 */
package com.telnovel.ycme.ui.consult.book;

public class ProjectItem {
    private int id;
    private String name;

    public ProjectItem() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
