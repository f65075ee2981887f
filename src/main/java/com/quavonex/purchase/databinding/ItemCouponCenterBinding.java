/*
 * Wraps one inflated item_coupon_center layout and exposes its twelve required children as fields.
 * The inflate overloads create the tree and pass its root to bind. bind finds each child by id,
 * casts the root to ConstraintLayout and calls the private constructor. The layout reuses the same
 * R.id constants as the item_coupon and item_get_coupon bindings, such as bg, item_coupon_amount
 * and line; because ids are app-wide, each binding finds the matching view in its own layout. This
 * variant adds a MaterialButton and an ImageView and has no CheckBox.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemCouponCenterBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It comes from the cast in bind, so a root that is not a
   * ConstraintLayout throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  @NonNull
  public final TextView itemCouponDiscount;

  @NonNull
  public final LinearLayout itemCouponDiscountLayout;

  /**
   * Typed as MaterialButton from the Material Components library. A view of another class under
   * item_coupon_get fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton itemCouponGet;

  /**
   * This ImageView is the one child here that the item_get_coupon binding does not require.
   */
  @NonNull
  public final ImageView itemCouponHasGotten;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponRule;

  @NonNull
  public final TextView itemCouponShowRule;

  @NonNull
  public final TextView itemCouponTerms;

  @NonNull
  public final TextView itemCouponValidityPeriod;

  @NonNull
  public final View line;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private ItemCouponCenterBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull TextView itemCouponDiscount,
      @NonNull LinearLayout itemCouponDiscountLayout, @NonNull MaterialButton itemCouponGet,
      @NonNull ImageView itemCouponHasGotten, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponRule, @NonNull TextView itemCouponShowRule,
      @NonNull TextView itemCouponTerms, @NonNull TextView itemCouponValidityPeriod,
      @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
    this.itemCouponGet = itemCouponGet;
    this.itemCouponHasGotten = itemCouponHasGotten;
    this.itemCouponName = itemCouponName;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponShowRule = itemCouponShowRule;
    this.itemCouponTerms = itemCouponTerms;
    this.itemCouponValidityPeriod = itemCouponValidityPeriod;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false even with a parent lets the parent supply layout params while inflate returns
    // the new root, not the parent. That root is what bind must receive.
    View root = inflater.inflate(R.layout.item_coupon_center, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Children are searched in a fixed order and the first miss ends the search. For example, if
    // bg, item_coupon_amount, item_coupon_discount and item_coupon_discount_layout are found but
    // item_coupon_get is not, id is left as R.id.item_coupon_get and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.item_coupon_amount;
      TextView itemCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponAmount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount;
      TextView itemCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDiscount == null) {
        break missingId;
      }

      id = R.id.item_coupon_discount_layout;
      LinearLayout itemCouponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_get;
      MaterialButton itemCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponGet == null) {
        break missingId;
      }

      id = R.id.item_coupon_has_gotten;
      ImageView itemCouponHasGotten = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponHasGotten == null) {
        break missingId;
      }

      id = R.id.item_coupon_name;
      TextView itemCouponName = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.item_coupon_rule;
      TextView itemCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_show_rule;
      TextView itemCouponShowRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponShowRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_terms;
      TextView itemCouponTerms = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponTerms == null) {
        break missingId;
      }

      id = R.id.item_coupon_validity_period;
      TextView itemCouponValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponValidityPeriod == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned a view.
      return new ItemCouponCenterBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponGet, itemCouponHasGotten,
          itemCouponName, itemCouponRule, itemCouponShowRule, itemCouponTerms,
          itemCouponValidityPeriod, line);
    }
    // The id left by the break is resolved to its package:type/entry name, so the
    // NullPointerException message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
