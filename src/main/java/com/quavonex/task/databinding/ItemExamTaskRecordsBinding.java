/*
 * Binds the item_exam_task_records layout, a ConstraintLayout root holding title, accuracy, count
 * and text views, a ProgressBar and a state image. It mirrors ItemExamTaskBinding without the
 * button, and binds id text where that class binds id tv; the shared children use the same ids.
 * The inflate overloads build the tree and call bind, which fills all six fields or throws, so no
 * instance carries a null field.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.task.R;

public final class ItemExamTaskRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemExamTaskTitle;

  @NonNull
  public final TextView itemTaskAccuracy;

  @NonNull
  public final TextView itemTaskCount;

  @NonNull
  public final ProgressBar itemTaskProgress;

  @NonNull
  public final ImageView itemTaskState;

  @NonNull
  public final TextView text;

  /**
   * Private; bind is the sole caller and passes the views in lookup order.
   */
  private ItemExamTaskRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemExamTaskTitle, @NonNull TextView itemTaskAccuracy,
      @NonNull TextView itemTaskCount, @NonNull ProgressBar itemTaskProgress,
      @NonNull ImageView itemTaskState, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemExamTaskTitle = itemExamTaskTitle;
    this.itemTaskAccuracy = itemTaskAccuracy;
    this.itemTaskCount = itemTaskCount;
    this.itemTaskProgress = itemTaskProgress;
    this.itemTaskState = itemTaskState;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTaskRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTaskRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated root, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_exam_task_records, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever this branch
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTaskRecordsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_exam_task_title;
      TextView itemExamTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExamTaskTitle == null) {
        break missingId;
      }

      id = R.id.item_task_accuracy;
      TextView itemTaskAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskAccuracy == null) {
        break missingId;
      }

      id = R.id.item_task_count;
      TextView itemTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCount == null) {
        break missingId;
      }

      id = R.id.item_task_progress;
      // The assignment casts to ProgressBar, so a view of another class under item_task_progress
      // throws ClassCastException here.
      ProgressBar itemTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskProgress == null) {
        break missingId;
      }

      id = R.id.item_task_state;
      ImageView itemTaskState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskState == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout for this cast to succeed.
      return new ItemExamTaskRecordsBinding((ConstraintLayout) rootView, itemExamTaskTitle,
          itemTaskAccuracy, itemTaskCount, itemTaskProgress, itemTaskState, text);
    }
    // id is the lookup that broke out; with only item_task_count absent, the title and accuracy
    // checks pass and the message names item_task_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
