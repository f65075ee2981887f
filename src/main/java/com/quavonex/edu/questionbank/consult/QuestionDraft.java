/*
 * Holds one consult question draft mapped to JSON by Gson. Each annotated field uses its quoted
 * key, while id and uploadImages have no annotation and so match keys of the same name. Images
 * come in two ways: the picPathList array lands in imageList, and the comma-joined picPath string
 * is split by getUploadImages.
 */
package com.quavonex.edu.questionbank.consult;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class QuestionDraft {
  private int id;
  @SerializedName("title")
  private String title;
  @SerializedName("majorName")
  private String projectName;
  @SerializedName("material")
  private String bookName;
  @SerializedName("description")
  private String content;
  @SerializedName("consultQuestion")
  private String question;
  @SerializedName("picPath")
  private String uploadImagePath;
  @SerializedName("picPathList")
  private List<String> imageList;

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
    // A null or empty picPath leaves uploadImages as it was. Otherwise the list is rebuilt on
    // every call, so "a.jpg,b.jpg" becomes the fixed-size list [a.jpg, b.jpg], and adding to it
    // throws UnsupportedOperationException.
    if(!TextUtils.isEmpty(uploadImagePath)){
      uploadImages = Arrays.asList(uploadImagePath.split(","));
    }
    return uploadImages;
  }
}
