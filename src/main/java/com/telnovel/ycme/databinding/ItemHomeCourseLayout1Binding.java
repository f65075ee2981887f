/*
 * Binds an inflated item_home_course_layout_1 view, a ConstraintLayout holding a cover image, a
 * free-tag image and a title, to final typed fields. The two inflate overloads both reach bind,
 * the only caller of the private constructor. bind resolves the three children in order and throws
 * on the first one it cannot find, so an instance always has every field set. A root inflated
 * elsewhere can be passed straight to bind, skipping inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeCourseLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView from Material Components; the layout must declare this class or a subclass
   * under the id, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView itemCourseCover;

  @NonNull
  public final ImageView itemCourseFreeTag;

  @NonNull
  public final TextView itemCourseTitle;

  private ItemHomeCourseLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemCourseCover, @NonNull ImageView itemCourseFreeTag,
      @NonNull TextView itemCourseTitle) {
    this.rootView = rootView;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseFreeTag = itemCourseFreeTag;
    this.itemCourseTitle = itemCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so the returned View is
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_home_course_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseLayout1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cover, free tag, title; if the cover is present but the free tag is not, id
    // holds R.id.item_course_free_tag when the block is left and the title is never searched.
    missingId: {
      id = R.id.item_course_cover;
      ShapeableImageView itemCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseCover == null) {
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

      // The cast ties this binding to a ConstraintLayout root.
      return new ItemHomeCourseLayout1Binding((ConstraintLayout) rootView, itemCourseCover,
          itemCourseFreeTag, itemCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the stored id into its package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
