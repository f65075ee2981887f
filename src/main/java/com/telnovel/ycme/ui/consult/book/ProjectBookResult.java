/*
 * Gson model of getBookInfo's response: "books" fills the book list and "majorList" the project
 * list, and a missing key leaves its list null.
 */
package com.telnovel.ycme.ui.consult.book;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectBookResult {
    @SerializedName("books")
    private List<BookItem> bookItemList;
    @SerializedName("majorList")
    private List<ProjectItem> projectList;

    public List<BookItem> getBookItemList() {
        return bookItemList;
    }

    public List<ProjectItem> getProjectList() {
        return projectList;
    }

}
