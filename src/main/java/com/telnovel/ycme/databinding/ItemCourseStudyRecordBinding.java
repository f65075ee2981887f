/*
 * Binds the item_course_study_record layout, whose ConstraintLayout root contains a
 * ShapeableImageView and two TextViews. inflate creates the tree and hands it to bind, which
 * resolves the three ids in order and either returns a binding with all of them set or throws
 * naming the first absent one.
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

public final class ItemCourseStudyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView, so a view with this id of an incompatible type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView itemCover;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStudyTime;

  private ItemCourseStudyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemCover, @NonNull TextView itemName,
      @NonNull TextView itemStudyTime) {
    this.rootView = rootView;
    this.itemCover = itemCover;
    this.itemName = itemName;
    this.itemStudyTime = itemStudyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.item_course_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseStudyRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_cover;
      ShapeableImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_study_time;
      TextView itemStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStudyTime == null) {
        break missingId;
      }

      // All three views were found; the cast still requires a ConstraintLayout root.
      return new ItemCourseStudyRecordBinding((ConstraintLayout) rootView, itemCover, itemName,
          itemStudyTime);
    }
    // Only a break reaches this line; for example, a tree lacking item_name leaves id set to
    // R.id.item_name, and item_study_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
