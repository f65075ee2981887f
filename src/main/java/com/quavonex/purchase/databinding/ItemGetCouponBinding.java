/*
 * Wraps one inflated item_get_coupon layout and exposes its eleven required children as public
 * final fields. The inflate overloads create the view tree and call bind on its root. bind looks
 * each child up by id, casts the root to ConstraintLayout and builds the binding through the
 * private constructor. It uses the same ids as the item_coupon_center binding except
 * item_coupon_has_gotten, so this layout has a MaterialButton but no ImageView and no CheckBox.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemGetCouponBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. The cast in bind throws ClassCastException if the root
   * is not a ConstraintLayout.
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
   * Typed as MaterialButton. A view of another class under item_coupon_get fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton itemCouponGet;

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
   * Private, so every instance comes from bind, after each view has been checked for null.
   */
  private ItemGetCouponBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView itemCouponAmount, @NonNull TextView itemCouponDiscount,
      @NonNull LinearLayout itemCouponDiscountLayout, @NonNull MaterialButton itemCouponGet,
      @NonNull TextView itemCouponName, @NonNull TextView itemCouponRule,
      @NonNull TextView itemCouponShowRule, @NonNull TextView itemCouponTerms,
      @NonNull TextView itemCouponValidityPeriod, @NonNull View line) {
    this.rootView = rootView;
    this.bg = bg;
    this.itemCouponAmount = itemCouponAmount;
    this.itemCouponDiscount = itemCouponDiscount;
    this.itemCouponDiscountLayout = itemCouponDiscountLayout;
    this.itemCouponGet = itemCouponGet;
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
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new root rather than the parent. The
    // parent, if any, still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_get_coupon, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run in a fixed order and the first miss stops them. For example, if the first
    // six children through item_coupon_name are found but item_coupon_rule is not, id is left as
    // R.id.item_coupon_rule and the four later views are never searched.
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

      // Reached only after all eleven lookups returned a view.
      return new ItemGetCouponBinding((ConstraintLayout) rootView, bg, itemCouponAmount,
          itemCouponDiscount, itemCouponDiscountLayout, itemCouponGet, itemCouponName, itemCouponRule,
          itemCouponShowRule, itemCouponTerms, itemCouponValidityPeriod, line);
    }
    // getResourceName gives the id in package:type/entry form, so the exception names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
