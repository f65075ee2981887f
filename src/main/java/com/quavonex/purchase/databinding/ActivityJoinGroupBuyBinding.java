/*
 * Inflates the activity_join_group_buy layout and resolves twenty-one child views by id into
 * public final fields, so callers can reach them without doing their own lookups. Both inflate
 * overloads end in bind. bind checks each id in field order and calls the private constructor only
 * once all of them are found; otherwise it throws an exception that names the first id it could
 * not find. An instance holds nothing beyond the references set at construction, and the root view
 * must be a LinearLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityJoinGroupBuyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView pointDeduction;

  @NonNull
  public final SwitchButton sbAnonymize;

  @NonNull
  public final SwitchButton sbPointDeduction;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchasedContentCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which passes views here only after every lookup has
   * returned non-null.
   */
  private ActivityJoinGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull TextView coupon,
      @NonNull FrameLayout couponLayout, @NonNull Guideline guideline, @NonNull TextView icon,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover, @NonNull View line1,
      @NonNull TextView pointDeduction, @NonNull SwitchButton sbAnonymize,
      @NonNull SwitchButton sbPointDeduction, @NonNull TextView tvCoupon,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGroupScale, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPurchasedContentCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.line1 = line1;
    this.pointDeduction = pointDeduction;
    this.sbAnonymize = sbAnonymize;
    this.sbPointDeduction = sbPointDeduction;
    this.tvCoupon = tvCoupon;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchasedContentCount = tvPurchasedContentCount;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Meets the ViewBinding contract but returns the narrower LinearLayout type, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no container, so the root gets no layout params from a parent and is left unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be built from it;
   * inflation itself never attaches, and attaching is done separately by addView. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityJoinGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_group_buy, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the new root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one from inflate, because it only reads
   * views by id and changes nothing.
   */
  @NonNull
  public static ActivityJoinGroupBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly the id that failed. Lookups stop at the first miss. For example, if both
    // ivBack and tvTitle are absent, ivBack is checked sixth and is the only one reported.
    missingId: {
      id = R.id.btnSettlement;
      // findChildViewById returns a generic View subtype, so this assignment casts the result; a
      // view of another class under this id fails with ClassCastException here rather than
      // reaching the null check.
      MaterialButton btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      FrameLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The view under this id must be a RoundedImageView or one of its subclasses; a plain
      // ImageView would fail the cast.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pointDeduction;
      TextView pointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointDeduction == null) {
        break missingId;
      }

      id = R.id.sbAnonymize;
      // The same rule holds for both SwitchButton fields: each id must map to that widget class.
      SwitchButton sbAnonymize = ViewBindings.findChildViewById(rootView, id);
      if (sbAnonymize == null) {
        break missingId;
      }

      id = R.id.sbPointDeduction;
      SwitchButton sbPointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (sbPointDeduction == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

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

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasedContentCount;
      TextView tvPurchasedContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedContentCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded; the cast needs the root given to
      // bind to be a LinearLayout and throws ClassCastException if it is not.
      return new ActivityJoinGroupBuyBinding((LinearLayout) rootView, btnSettlement, coupon,
          couponLayout, guideline, icon, ivBack, ivCover, line1, pointDeduction, sbAnonymize,
          sbPointDeduction, tvCoupon, tvCurrentPrice, tvDeductedFromCoupon,
          tvDeductedFromPurchasedContent, tvFinalPrice, tvGroupScale, tvOriginalPrice,
          tvPurchasedContentCount, tvTitle, tvTotalPrice);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
