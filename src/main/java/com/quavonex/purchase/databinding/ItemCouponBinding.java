/*
 * Wraps one inflated item_coupon layout so its children are found once and then read as fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up eleven
 * required children by id, casts the root to ConstraintLayout and hands everything to the private
 * constructor. Callers then use the public final fields and getRoot. Among the coupon layouts
 * here, this is the one that holds a CheckBox rather than a MaterialButton. bind can also be
 * called directly on a root that was inflated elsewhere.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView itemCouponAmount;

  /**
   * Typed as CheckBox. The lookup result is assigned to that type in bind, so a view of another
   * class under item_coupon_cb fails with ClassCastException rather than reaching this field.
   */
  @NonNull
  public final CheckBox itemCouponCb;

  @NonNull
  public final TextView itemCouponDiscount;

  @NonNull
  public final LinearLayout itemCouponDiscountLayout;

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

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull CheckBox itemCouponCb,
      @NonNull TextView itemCouponDiscount, @NonNull LinearLayout itemCouponDiscountLayout,
      @NonNull TextView itemCouponName, @NonNull TextView itemCouponRule,
      @NonNull TextView itemCouponShowRule, @NonNull TextView itemCouponTerms,
      @NonNull TextView itemCouponValidityPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponCb = itemCouponCb;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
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
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to apply to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent still supplies layout
    // params, and attaching is left to the addView below. That way the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so id ends up holding only that
    // view's id. For example, if bg and item_coupon_amount are found but item_coupon_cb is not,
    // the block exits with id = R.id.item_coupon_cb and the eight later views are never searched.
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

      id = R.id.item_coupon_cb;
      CheckBox itemCouponCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponCb == null) {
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

      // Reached only when all eleven lookups returned a view.
      return new ItemCouponBinding((ConstraintLayout) rootView, bg, itemCouponAmount, itemCouponCb,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponName, itemCouponRule,
          itemCouponShowRule, itemCouponTerms, itemCouponValidityPeriod, line);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/item_coupon_cb rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
