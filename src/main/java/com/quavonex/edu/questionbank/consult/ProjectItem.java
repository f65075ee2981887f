/*
 * Holds one project's id and its display name for the project picker.
 */
package com.quavonex.edu.questionbank.consult;

public class ProjectItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
