/*
 * Binds an inflated item_home_course_layout_2 view, a ConstraintLayout with a guideline, cover,
 * description, free tag and title, to typed final fields. inflate creates the tree and forwards
 * the root to bind; bind also accepts a root inflated elsewhere. bind checks the five children in
 * a fixed order and throws on the first absent id, so each instance has all fields non-null. It
 * differs from the layout_1 binding by the guideline and the description text.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeCourseLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper, not content; it is bound because the
   * layout gives it an id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseDescription;

  @NonNull
  public final ImageView itemCourseFreeTag;

  @NonNull
  public final TextView itemCourseTitle;

  private ItemHomeCourseLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ShapeableImageView itemCourseCover,
      @NonNull TextView itemCourseDescription, @NonNull ImageView itemCourseFreeTag,
      @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseDescription = itemCourseDescription;
    this.itemCourseFreeTag = itemCourseFreeTag;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout params; the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent while still
    // using the parent for layout params; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_course_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view just missed.
    missingId: {
      // Example: if the guideline id is absent, id is R.id.guideline at the break and the four
      // remaining lookups never run; the message names only the guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_course_cover;
      ShapeableImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
        break missingId;
      }

      id = R.id.item_course_description;
      TextView itemCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDescription == null) {
        break missingId;
      }

      id = R.id.item_course_free_tag;
      ImageView itemCourseFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseFreeTag == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; otherwise ClassCastException is raised
      // before any binding exists.
      return new ItemHomeCourseLayout2Binding((ConstraintLayout) rootView, guideline,
          itemCourseCover, itemCourseDescription, itemCourseFreeTag, itemCourseTitle);
    }
    // Builds the readable package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
