/*
 * Binds the item_course_task_catalog layout: a ConstraintLayout root with two name texts, a
 * ShapeableImageView cover, a finished image and an uncompleted text. Either inflate overload
 * leads into bind, which checks the five children in a set order and builds the instance only when
 * all exist. A child that cannot be found ends in an exception naming its id.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.task.R;

public final class ItemCourseTaskCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTaskCourseName;

  @NonNull
  public final ShapeableImageView itemTaskCover;

  @NonNull
  public final ImageView itemTaskFinished;

  @NonNull
  public final TextView itemTaskSectionName;

  @NonNull
  public final TextView itemTaskUncompleted;

  private ItemCourseTaskCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTaskCourseName, @NonNull ShapeableImageView itemTaskCover,
      @NonNull ImageView itemTaskFinished, @NonNull TextView itemTaskSectionName,
      @NonNull TextView itemTaskUncompleted) {
    this.rootView = rootView;
    this.itemTaskCourseName = itemTaskCourseName;
    this.itemTaskCover = itemTaskCover;
    this.itemTaskFinished = itemTaskFinished;
    this.itemTaskSectionName = itemTaskSectionName;
    this.itemTaskUncompleted = itemTaskUncompleted;
  }

  /**
   * Returns the exact view bind received, so every field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTaskCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is built without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTaskCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the item root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_course_task_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTaskCatalogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_task_course_name;
      TextView itemTaskCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCourseName == null) {
        break missingId;
      }

      id = R.id.item_task_cover;
      // The assignment casts the found view to ShapeableImageView, so a plain ImageView under this
      // id fails with ClassCastException rather than the missing-view error.
      ShapeableImageView itemTaskCover = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCover == null) {
        break missingId;
      }

      id = R.id.item_task_finished;
      ImageView itemTaskFinished = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskFinished == null) {
        break missingId;
      }

      id = R.id.item_task_section_name;
      TextView itemTaskSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskSectionName == null) {
        break missingId;
      }

      id = R.id.item_task_uncompleted;
      TextView itemTaskUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskUncompleted == null) {
        break missingId;
      }

      // Reached only with all five views found; the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new ItemCourseTaskCatalogBinding((ConstraintLayout) rootView, itemTaskCourseName,
          itemTaskCover, itemTaskFinished, itemTaskSectionName, itemTaskUncompleted);
    }
    // Here id holds the first failed lookup; a layout without item_task_finished, for example,
    // gives a message ending in id/item_task_finished, and the section and uncompleted lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
