/*
 * Binds the `activity_task_course_land` layout, exposing the same three children under the same
 * ids and field names as the `activity_task_course` binding. `inflate` creates the tree and hands
 * it to `bind`, which checks the ids in order, fails with a `NullPointerException` naming the
 * first missing one, and otherwise wraps the `ConstraintLayout` root. Code written against either
 * binding can read `layout_2`, `playerLayout` and `recyclerView` the same way.
 */
package com.quavonex.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.task.R;

public final class ActivityTaskCourseLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the view with id `R.id.layout`; the field and id names differ.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTaskCourseLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull FrameLayout playerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCourseLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCourseLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the land layout resource; attaching is left to the check below so that the layout's
    // root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_task_course_land, parent, false);
    // Requires a non-null `parent` when `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCourseLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before searching, which lets the error path name the missing
      // view.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with `ClassCastException` if this layout's root is not a
      // `ConstraintLayout`.
      return new ActivityTaskCourseLandBinding((ConstraintLayout) rootView, layout, playerLayout,
          recyclerView);
    }
    // Builds the message from the failing id's resource name, so a missing `recyclerView` yields
    // one ending in `:id/recyclerView`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
