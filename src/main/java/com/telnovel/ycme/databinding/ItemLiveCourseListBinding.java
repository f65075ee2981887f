/*
 * Binds the views of the item_live_course_list layout to typed final fields. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves eleven required child IDs in a fixed
 * order and stops at the first one missing. When all are found, the private constructor stores
 * them with the root, and getRoot returns that root.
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

/**
 * Holds one course row's views for as long as the caller keeps the instance; no field is ever
 * reassigned.
 */
public final class ItemLiveCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemCourseCover;

  @NonNull
  public final TextView itemCourseDescription;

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
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout vipPriceLayout;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private ItemLiveCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RoundedImageView itemCourseCover, @NonNull TextView itemCourseDescription,
      @NonNull TextView itemCourseDiscount, @NonNull TextView itemCourseLiveState,
      @NonNull TextView itemCoursePrice, @NonNull TextView itemCourseTitle,
      @NonNull TextView itemCourseVipPrice, @NonNull View line, @NonNull ImageView vipIcon,
      @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemCourseCover = itemCourseCover;
    this.itemCourseDescription = itemCourseDescription;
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
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. The addView below decides separately whether it is attached.
    View root = inflater.inflate(R.layout.item_live_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseListBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still identifies the failed lookup for the
    // message below.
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

      id = R.id.item_course_description;
      TextView itemCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDescription == null) {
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

      // Runs only when all eleven lookups found their view. The cast throws ClassCastException if
      // the root is another type.
      return new ItemLiveCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseDescription, itemCourseDiscount, itemCourseLiveState, itemCoursePrice,
          itemCourseTitle, itemCourseVipPrice, line, vipIcon, vipPriceLayout);
    }
    // The resource name reads like package:id/item_course_price, which makes the missing view easy
    // to spot. The NullPointerException keeps a partial binding from reaching the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
