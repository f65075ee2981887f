/*
 * Binds the item_exam_task layout, whose ConstraintLayout root holds a MaterialButton, five text
 * views, a ProgressBar and a state image. The inflate overloads create the view tree and delegate
 * to bind, which resolves the seven children by id in a fixed order and passes them to the private
 * constructor. Because bind either returns a complete instance or throws, code using the public
 * fields can treat each as non-null.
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

import com.google.android.material.button.MaterialButton;
import com.quavonex.task.R;

public final class ItemExamTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemExamTaskBtn;

  @NonNull
  public final TextView itemExamTaskTitle;

  @NonNull
  public final TextView itemTaskAccuracy;

  @NonNull
  public final TextView itemTaskCount;

  /**
   * A ProgressBar here, while ItemCourseTaskBinding binds the same item_task_progress id as an
   * ImageView; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final ProgressBar itemTaskProgress;

  @NonNull
  public final ImageView itemTaskState;

  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, passing views in the order its lookups run.
   */
  private ItemExamTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemExamTaskBtn, @NonNull TextView itemExamTaskTitle,
      @NonNull TextView itemTaskAccuracy, @NonNull TextView itemTaskCount,
      @NonNull ProgressBar itemTaskProgress, @NonNull ImageView itemTaskState,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.itemExamTaskBtn = itemExamTaskBtn;
    this.itemExamTaskTitle = itemExamTaskTitle;
    this.itemTaskAccuracy = itemTaskAccuracy;
    this.itemTaskCount = itemTaskCount;
    this.itemTaskProgress = itemTaskProgress;
    this.itemTaskState = itemTaskState;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so inflate returns this layout's root; parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_exam_task, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // The button is looked up first, so a layout lacking it reports item_exam_task_btn even when
      // later ids are absent too.
      id = R.id.item_exam_task_btn;
      MaterialButton itemExamTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemExamTaskBtn == null) {
        break missingId;
      }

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
      ProgressBar itemTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskProgress == null) {
        break missingId;
      }

      id = R.id.item_task_state;
      ImageView itemTaskState = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskState == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemExamTaskBinding((ConstraintLayout) rootView, itemExamTaskBtn,
          itemExamTaskTitle, itemTaskAccuracy, itemTaskCount, itemTaskProgress, itemTaskState, tv);
    }
    // Reached only after a break; getResourceName turns the failing int id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
