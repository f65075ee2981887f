/*
 * Gson model of one book entry: an id and a display name.
 */
package com.telnovel.ycme.ui.consult.book;

public class BookItem {
    private int id;
    private String name;

    public BookItem() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
