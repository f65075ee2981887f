/*
 * Binds the item_error_correction layout: four TextViews, a ShapeableImageView and a plain View
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the
 * six ids one after another and throws NullPointerException with the resource name of the first
 * one missing, so an instance always carries all six.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemErrorCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPageIndex;

  @NonNull
  public final TextView itemQuestionCategory;

  @NonNull
  public final TextView itemQuestionContent;

  @NonNull
  public final TextView itemQuestionDate;

  @NonNull
  public final ShapeableImageView itemQuestionLibIcon;

  /**
   * The id line is also bound in ItemCourseListBinding, but each binding searches only under its
   * own root.
   */
  @NonNull
  public final View line;

  /**
   * Only bind calls this, with views it has already found under rootView.
   */
  private ItemErrorCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPageIndex, @NonNull TextView itemQuestionCategory,
      @NonNull TextView itemQuestionContent, @NonNull TextView itemQuestionDate,
      @NonNull ShapeableImageView itemQuestionLibIcon, @NonNull View line) {
    this.rootView = rootView;
    this.itemPageIndex = itemPageIndex;
    this.itemQuestionCategory = itemQuestionCategory;
    this.itemQuestionContent = itemQuestionContent;
    this.itemQuestionDate = itemQuestionDate;
    this.itemQuestionLibIcon = itemQuestionLibIcon;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the root; attaching, if requested, happens
    // through addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorCorrectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_page_index;
      TextView itemPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemPageIndex == null) {
        break missingId;
      }

      id = R.id.item_question_category;
      TextView itemQuestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionCategory == null) {
        break missingId;
      }

      id = R.id.item_question_content;
      TextView itemQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionContent == null) {
        break missingId;
      }

      id = R.id.item_question_date;
      TextView itemQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionDate == null) {
        break missingId;
      }

      id = R.id.item_question_lib_icon;
      ShapeableImageView itemQuestionLibIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionLibIcon == null) {
        break missingId;
      }

      // This is the last of six lookups, so a tree missing only line fails here after the five
      // earlier views were found, and the message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout, even when all six views
      // exist.
      return new ItemErrorCorrectionBinding((ConstraintLayout) rootView, itemPageIndex,
          itemQuestionCategory, itemQuestionContent, itemQuestionDate, itemQuestionLibIcon, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
