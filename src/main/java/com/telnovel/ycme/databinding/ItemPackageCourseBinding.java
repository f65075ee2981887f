/*
 * Binds the item_package_course layout, a ConstraintLayout root with six required children, to
 * final fields. The inflate overloads build the layout and pass it to bind. bind looks up each
 * child in a fixed order and reports the first one missing. The private constructor runs only
 * after every lookup succeeds, and getRoot returns the bound root.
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

/**
 * Exposes one package-course row's views as public final fields, so code that fills the row needs
 * no ID lookups.
 */
public final class ItemPackageCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline guideline;

  /**
   * Declared as ShapeableImageView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView itemPackageCourseCover;

  @NonNull
  public final TextView itemPackageCourseLecturer;

  @NonNull
  public final TextView itemPackageCourseStudyProgress;

  @NonNull
  public final TextView itemPackageCourseTitle;

  /**
   * Private, so instances exist only through bind's checked path.
   */
  private ItemPackageCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Guideline guideline, @NonNull ShapeableImageView itemPackageCourseCover,
      @NonNull TextView itemPackageCourseLecturer,
      @NonNull TextView itemPackageCourseStudyProgress, @NonNull TextView itemPackageCourseTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.guideline = guideline;
    this.itemPackageCourseCover = itemPackageCourseCover;
    this.itemPackageCourseLecturer = itemPackageCourseLecturer;
    this.itemPackageCourseStudyProgress = itemPackageCourseStudyProgress;
    this.itemPackageCourseTitle = itemPackageCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view. The step below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_package_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_package_course_cover;
      ShapeableImageView itemPackageCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseCover == null) {
        break missingId;
      }

      id = R.id.item_package_course_lecturer;
      TextView itemPackageCourseLecturer = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseLecturer == null) {
        break missingId;
      }

      id = R.id.item_package_course_study_progress;
      TextView itemPackageCourseStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseStudyProgress == null) {
        break missingId;
      }

      id = R.id.item_package_course_title;
      TextView itemPackageCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPackageCourseTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemPackageCourseBinding((ConstraintLayout) rootView, arrow, guideline,
          itemPackageCourseCover, itemPackageCourseLecturer, itemPackageCourseStudyProgress,
          itemPackageCourseTitle);
    }
    // Gives the missing view's readable package:id/name form, and the throw stops a partial
    // binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
