/*
 * Gives typed access to the views of item_all_course_list: a rounded cover image, six text views,
 * a VIP icon, a VIP price row, a divider view and a layout guideline, all under a ConstraintLayout
 * root. Both inflate overloads create the tree, attach it by hand when asked, and pass the root to
 * bind. bind checks all eleven ids in a fixed order and throws on the first one absent. A
 * constructed instance therefore always has every field set.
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

public final class ItemAllCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline that only positions its siblings. It is still a required lookup,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as RoundedImageView from the makeramen library. The view at item_course_cover must be
   * that class, or the typed assignment in bind fails with ClassCastException.
   */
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
   * Typed as a plain View, so any widget class may sit at this id without breaking the typed
   * assignment in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout vipPriceLayout;

  private ItemAllCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView itemCourseCover,
      @NonNull TextView itemCourseDescription, @NonNull TextView itemCourseDiscount,
      @NonNull TextView itemCourseLiveState, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseTitle, @NonNull TextView itemCourseVipPrice, @NonNull View line,
      @NonNull ImageView vipIcon, @NonNull LinearLayout vipPriceLayout) {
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

  /**
   * Equivalent to passing a null parent and no attaching. The root then gets no layout params from
   * a parent, since there is none to generate them.
   */
  @NonNull
  public static ItemAllCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the item's own ConstraintLayout rather than the
   * parent, which bind needs. The parent still supplies layout params, and addView attaches the
   * root when attachToParent is true.
   */
  @NonNull
  public static ItemAllCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id a failure reports. If both item_course_price
   * and vip_icon are absent, the message names item_course_price because it is checked earlier.
   * rootView must be a ConstraintLayout for the cast.
   */
  @NonNull
  public static ItemAllCourseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, which is reported below.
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

      // The snake_case id vip_price_layout maps to the camelCase field vipPriceLayout. The two
      // names differ only in case style.
      id = R.id.vip_price_layout;
      LinearLayout vipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      return new ItemAllCourseListBinding((ConstraintLayout) rootView, guideline, itemCourseCover,
          itemCourseDescription, itemCourseDiscount, itemCourseLiveState, itemCoursePrice,
          itemCourseTitle, itemCourseVipPrice, line, vipIcon, vipPriceLayout);
    }
    // Reached only after a break, so id is the lookup that returned null. getResourceName renders
    // it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
