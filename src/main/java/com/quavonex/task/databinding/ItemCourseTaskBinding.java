/*
 * Turns the item_course_task layout into one object holding its root ConstraintLayout, two text
 * views and three image views. Both inflate overloads finish in bind, which resolves every child
 * by id before the private constructor runs, so a returned binding never holds a null view. If any
 * of the five ids is absent, bind throws instead of returning.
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

import com.quavonex.task.R;

public final class ItemCourseTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTaskCourseName;

  @NonNull
  public final ImageView itemTaskCover;

  @NonNull
  public final ImageView itemTaskProgress;

  @NonNull
  public final TextView itemTaskSectionName;

  @NonNull
  public final ImageView itemTaskState;

  /**
   * Private, so instances come only from bind once all five lookups have succeeded.
   */
  private ItemCourseTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTaskCourseName, @NonNull ImageView itemTaskCover,
      @NonNull ImageView itemTaskProgress, @NonNull TextView itemTaskSectionName,
      @NonNull ImageView itemTaskState) {
    this.rootView = rootView;
    this.itemTaskCourseName = itemTaskCourseName;
    this.itemTaskCover = itemTaskCover;
    this.itemTaskProgress = itemTaskProgress;
    this.itemTaskSectionName = itemTaskSectionName;
    this.itemTaskState = itemTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params, while the false flag
    // makes inflate return the item root instead of the parent; attaching, when asked for, happens
    // below.
    View root = inflater.inflate(R.layout.item_course_task, parent, false);
    // When attachToParent is true a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_task_course_name;
      TextView itemTaskCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCourseName == null) {
        break missingId;
      }

      id = R.id.item_task_cover;
      ImageView itemTaskCover = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCover == null) {
        break missingId;
      }

      id = R.id.item_task_progress;
      ImageView itemTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskProgress == null) {
        break missingId;
      }

      id = R.id.item_task_section_name;
      TextView itemTaskSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskSectionName == null) {
        break missingId;
      }

      id = R.id.item_task_state;
      ImageView itemTaskState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskState == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemCourseTaskBinding((ConstraintLayout) rootView, itemTaskCourseName,
          itemTaskCover, itemTaskProgress, itemTaskSectionName, itemTaskState);
    }
    // Only reached by a break, so id still holds the first unresolved id: if the cover is absent,
    // the message names item_task_cover and the progress, section and state lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
