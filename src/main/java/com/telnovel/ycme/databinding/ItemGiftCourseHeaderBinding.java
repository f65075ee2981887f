/*
 * Binds the item_gift_course_header layout, whose root is a FrameLayout holding a divider View and
 * a TextView. inflate builds the tree and calls bind, which checks divider and then item_name and
 * throws with the name of the first missing id.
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

public final class ItemGiftCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View; bind requires only that a view with this id is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  private ItemGiftCourseHeaderBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemName = itemName;
  }

  /**
   * Returns the FrameLayout root, the view to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gift_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCourseHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemGiftCourseHeaderBinding((FrameLayout) rootView, divider, itemName);
    }
    // If divider is missing, item_name is never looked up, and this reports divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
