/*
 * Binds the grade_stage_item layout, a FrameLayout root holding one TextView named
 * item_grade_stage_name. inflate builds the tree and passes it to bind. With a single child to
 * find, bind checks it directly instead of walking a labeled block.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class GradeStageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemGradeStageName;

  private GradeStageItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemGradeStageName) {
    this.rootView = rootView;
    this.itemGradeStageName = itemGradeStageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeStageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeStageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps one path for both attach cases; a true
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.grade_stage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeStageItemBinding bind(@NonNull View rootView) {
    // Found under item_grade_stage_name. If it is absent, that id's resource name goes into the
    // exception. A non-TextView under the id throws ClassCastException at this assignment instead.
    TextView itemGradeStageName = ViewBindings.findChildViewById(rootView, R.id.item_grade_stage_name);
    if (itemGradeStageName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_grade_stage_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new GradeStageItemBinding((FrameLayout) rootView, itemGradeStageName);
  }
}
