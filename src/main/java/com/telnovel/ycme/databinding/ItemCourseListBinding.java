/*
 * Holds typed references into one item_course_list tree: a Guideline, a RoundedImageView, five
 * TextViews, a plain View, an ImageView and a LinearLayout, all under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which fetches the ten children in field order and stops
 * at the first that is absent. Because the constructor is private and reached only after every
 * lookup passes, callers can use any field without null checks.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like any other child, so a layout without this Guideline fails in bind even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseDiscount;

  @NonNull
  public final TextView itemCourseLiveState;

  @NonNull
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemCourseVipPrice;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout vipPriceLayout;

  /**
   * Stores the ten children exactly as bind found them; no view is created or altered.
   */
  private ItemCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundedImageView itemCourseCover, @NonNull TextView itemCourseDiscount,
      @NonNull TextView itemCourseLiveState, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseTitle, @NonNull TextView itemCourseVipPrice, @NonNull View line,
      @NonNull ImageView vipIcon, @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseDiscount = itemCourseDiscount;
    this.itemCourseLiveState = itemCourseLiveState;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseTitle = itemCourseTitle;
    this.itemCourseVipPrice = itemCourseVipPrice;
    this.line = line;
    this.vipIcon = vipIcon;
    this.vipPriceLayout = vipPriceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than the
    // parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // guideline is checked first, and the checks run in a fixed sequence, so a tree missing
      // several views reports the earliest one; for example, missing both line and vip_icon
      // reports line.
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

      id = R.id.item_course_discount;
      TextView itemCourseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDiscount == null) {
        break missingId;
      }

      id = R.id.item_course_live_state;
      TextView itemCourseLiveState = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseLiveState == null) {
        break missingId;
      }

      id = R.id.item_course_price;
      TextView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_course_vip_price;
      TextView itemCourseVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseVipPrice == null) {
        break missingId;
      }

      // Matched by id only; a view of any type with this id passes, since the declared type is
      // View.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_price_layout;
      LinearLayout vipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      // Every lookup has passed here; the root cast still throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ItemCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseDiscount, itemCourseLiveState, itemCoursePrice, itemCourseTitle,
          itemCourseVipPrice, line, vipIcon, vipPriceLayout);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
