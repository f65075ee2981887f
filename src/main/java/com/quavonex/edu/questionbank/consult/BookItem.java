/*
 * Carries a book's id and name, readable only through getters.
 */
package com.quavonex.edu.questionbank.consult;

public class BookItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
