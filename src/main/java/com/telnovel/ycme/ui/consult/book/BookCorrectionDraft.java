/*
 * Gson model of a saved draft as returned by getBookCorrectionDraft. SerializedName maps server
 * keys such as majorName, material, pageNo, selectedMajorId and selectMaterialId onto the names
 * the activity reads. It exposes getters only.
 */
package com.telnovel.ycme.ui.consult.book;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class BookCorrectionDraft {
    private int id;
    private String title;
    @SerializedName("majorName")
    private String projectName;
    @SerializedName("material")
    private String bookName;
    @SerializedName("description")
    private String content;
    private String account;
    @SerializedName("pageNo")
    private int pageIndex;
    @SerializedName("selectedMajorId")
    private int projectId;
    @SerializedName("selectMaterialId")
    private int bookId;
    @SerializedName("picPathList")
    private List<String> imageList;
    @SerializedName("picPath")
    private String uploadImagePath;
    private List<String> uploadImages;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBookName() {
        return bookName;
    }

    public String getContent() {
        return content;
    }

    public String getAccount() {
        return account;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getBookId() {
        return bookId;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Splits picPath on commas, so a.jpg,b.jpg gives two entries. An empty or null picPath returns
     * the previously stored list, which is null until then. The result is a fixed-size
     * Arrays.asList view.
     */
    public List<String> getUploadImages() {
        if (!TextUtils.isEmpty(uploadImagePath)) {
            uploadImages = Arrays.asList(uploadImagePath.split(","));
        }
        return uploadImages;
    }
}
