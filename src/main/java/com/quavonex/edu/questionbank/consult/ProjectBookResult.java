/*
 * Gson reads the server's majorList and books arrays into project and book lists; either one is
 * null when the field is absent.
 */
package com.quavonex.edu.questionbank.consult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectBookResult {
    @SerializedName("majorList")
    private List<ProjectItem> projectList;
    @SerializedName("books")
    private List<BookItem> bookItemList;

    public List<BookItem> getBookItemList() {
        return bookItemList;
    }

    public List<ProjectItem> getProjectList() {
        return projectList;
    }
}
