/*
 * Binds the `activity_task_course` layout: a `ConstraintLayout` root holding three required
 * children found by id. `inflate` creates the tree and delegates to `bind`, which checks the ids
 * in order and throws a `NullPointerException` naming the first missing one. The field `layout_2`
 * is filled from the view whose id is `R.id.layout`, so the field name differs from the id.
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

public final class ActivityTaskCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from `R.id.layout`, not from an id matching this field's name; renaming either one
   * requires changing `bind`.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTaskCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTaskCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; the parent, when
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_task_course, parent, false);
    // `parent` must be non-null whenever `attachToParent` is true, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `id` is set before each lookup so the error path below reports whichever view was absent.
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

      // Requires the root to be a `ConstraintLayout`; the local `layout` becomes the `layout_2`
      // field.
      return new ActivityTaskCourseBinding((ConstraintLayout) rootView, layout, playerLayout,
          recyclerView);
    }
    // Turns the failing id into its resource name, for example one ending in `:id/playerLayout`
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
