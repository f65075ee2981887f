/*
 * Read-only holder for a saved consultation draft, filled from JSON keys such as majorName,
 * material and description. Images arrive both as a list and as one comma-joined picPath string,
 * which getUploadImages splits on demand.
 */
package com.telnovel.ycme.ui.consult.question;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class QuestionDraft {

    private int id;
    private String title;//问题标题
    @SerializedName("majorName")
    private String projectName;
    @SerializedName("material")
    private String bookName;
    @SerializedName("description")
    private String content;
    @SerializedName("consultQuestion")
    private String question;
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

    public String getQuestion() {
        return question;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getUploadImages() {
        // Splits the string again on every call: "a.jpg,b.jpg" gives [a.jpg, b.jpg] as a
        // fixed-size list. A null or empty picPath leaves the field as it was, which may be null.
        if (!TextUtils.isEmpty(uploadImagePath)){
            uploadImages = Arrays.asList(uploadImagePath.split(","));
        }
        return uploadImages;
    }
}
