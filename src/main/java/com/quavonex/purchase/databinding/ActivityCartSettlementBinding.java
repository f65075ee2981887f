/*
 * Inflates or wraps activity_cart_settlement and resolves its thirteen child views into final
 * fields: seven TextViews, two FrameLayouts, a SwitchButton, a RecyclerView, an ImageView and a
 * MaterialButton. Both inflate overloads end in bind, which looks up every view by id in a fixed
 * order and builds the binding only when all thirteen exist. On the first missing id it throws
 * with that id's resource name, so a returned binding never holds a null view.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;

/**
 * Holds the thirteen views of activity_cart_settlement. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityCartSettlementBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, already typed as the LinearLayout that
   * bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MaterialButton is a Button subclass, so text and click setup work on it directly; bind
   * requires that class or a subclass under this id.
   */
  @NonNull
  public final MaterialButton btnSubmitOrder;

  /**
   * Declared as FrameLayout, so any FrameLayout subclass with this id passes bind.
   */
  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SwitchButton from com.kyleduo.switchbutton rather than a platform Switch, so its
   * checked-state API is that library's.
   */
  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, with one parameter per field in field order; only bind calls it, after every lookup
   * has succeeded.
   */
  private ActivityCartSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull FrameLayout couponLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton sbPointDeduction, @NonNull FrameLayout specialDiscountLayout,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.couponLayout = couponLayout;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sbPointDeduction = sbPointDeduction;
    this.specialDiscountLayout = specialDiscountLayout;
    this.tvCouponAmount = tvCouponAmount;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cart_settlement, parent, false);
    // Attaching after inflation keeps root as the layout's own root; inflating with attach true
    // would return the parent, and bind would then search from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartSettlementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnSubmitOrder;
      // findChildViewById searches the descendants of rootView only; a view of another class under
      // this id throws ClassCastException on this assignment, bypassing the missing-id message.
      MaterialButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        // Exits the labeled block with id still holding R.id.btnSubmitOrder, skipping the other
        // twelve lookups and the constructor.
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (sbPointDeduction == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      // Example: if this view and tvTotalPrice are both absent, the block exits here with id set
      // to R.id.tvDeductedFromPurchasedContent and the tvTotalPrice lookup never runs.
      id = R.id.tvDeductedFromPurchasedContent;
      TextView tvDeductedFromPurchasedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromPurchasedContent == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      // Thirteenth and last lookup; once it passes, only the root cast can still fail.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCartSettlementBinding((LinearLayout) rootView, btnSubmitOrder,
          couponLayout, ivBack, recyclerView, sbPointDeduction, specialDiscountLayout,
          tvCouponAmount, tvDeductedFromCoupon, tvDeductedFromPurchasedContent, tvFinalPrice,
          tvPrice, tvSpecialDiscount, tvTotalPrice);
    }
    // getResourceName turns the int id into a package:type/entry string and throws
    // Resources.NotFoundException itself if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the inflate methods declare nothing; the message is the fixed prefix followed
    // by that name, for instance ending in id/btnSubmitOrder when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
