/*
 * Binds the item_my_course_list layout to typed fields. It reuses several ID constants that also
 * appear in other row layouts, such as guideline, item_course_cover and line. Each lookup searches
 * only under the given root, so the same constant finds this layout's own view. inflate builds the
 * layout and passes the root to bind, which checks seven IDs in order before the private
 * constructor stores them.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable and tied to one inflated row tree.
 */
public final class ItemMyCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseLiveState;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemMyCourseExpirationDate;

  @NonNull
  public final TextView itemMyCourseStudyProgress;

  /**
   * Declared as plain View, so a view of any class under this ID passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Private, so every instance comes from bind after all null checks.
   */
  private ItemMyCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundedImageView itemCourseCover, @NonNull TextView itemCourseLiveState,
      @NonNull TextView itemCourseTitle, @NonNull TextView itemMyCourseExpirationDate,
      @NonNull TextView itemMyCourseStudyProgress, @NonNull View line) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseLiveState = itemCourseLiveState;
    this.itemCourseTitle = itemCourseTitle;
    this.itemMyCourseExpirationDate = itemMyCourseExpirationDate;
    this.itemMyCourseStudyProgress = itemMyCourseStudyProgress;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_my_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_course_cover;
      RoundedImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
        break missingId;
      }

      id = R.id.item_course_live_state;
      TextView itemCourseLiveState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseLiveState == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_my_course_expiration_date;
      TextView itemMyCourseExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCourseExpirationDate == null) {
        break missingId;
      }

      id = R.id.item_my_course_study_progress;
      TextView itemMyCourseStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCourseStudyProgress == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemMyCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseLiveState, itemCourseTitle, itemMyCourseExpirationDate,
          itemMyCourseStudyProgress, line);
    }
    // Converts the failed ID to its package:id/name form for the message, and throws so that no
    // half-built binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
