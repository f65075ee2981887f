/*
 * Wraps the activity_initiate_group_buy layout. inflate builds the view tree and passes its root
 * to bind, which looks up seventeen child views by id and hands them to the private constructor.
 * bind can also wrap a tree the caller inflated. The lookups stop at the first missing view and
 * throw NullPointerException naming it, so a returned binding always has every field set. Nothing
 * is mutable afterwards, and getRoot and the fields always return the same objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavonex.purchase.R;

/**
 * Holds the seventeen views of activity_initiate_group_buy. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityInitiateGroupBuyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  /**
   * couponLayout is found as a FrameLayout; a different container class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Unlike the other TextViews, this field has no tv prefix; it is looked up under
   * R.id.pointDeduction, the same name as the field.
   */
  @NonNull
  public final TextView pointDeduction;

  /**
   * SwitchButton comes from the kyleduo switchbutton library. sbAnonymize and sbPointDeduction are
   * two such views under different ids.
   */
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
   * Private, so instances exist only through bind, after every argument has been found non-null.
   */
  private ActivityInitiateGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull FrameLayout couponLayout,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover,
      @NonNull TextView pointDeduction, @NonNull SwitchButton sbAnonymize,
      @NonNull SwitchButton sbPointDeduction, @NonNull TextView tvCoupon,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvDeductedFromPurchasedContent, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvGroupScale, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPurchasedContentCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.couponLayout = couponLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_initiate_group_buy, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup fails afterwards, the root remains in
      // parent although no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateGroupBuyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // The first lookup; if btnSettlement is absent, id keeps R.id.btnSettlement and none of the
      // other sixteen lookups run.
      id = R.id.btnSettlement;
      MaterialButton btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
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

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pointDeduction;
      TextView pointDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointDeduction == null) {
        break missingId;
      }

      id = R.id.sbAnonymize;
      // findChildViewById is generic, so a view under this id that is not a SwitchButton throws
      // ClassCastException here instead of returning null.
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

      // Like every lookup here, this one goes by the R.id constant, so the field name and the
      // layout id must match exactly.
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

      // The final lookup; a miss here discards the sixteen views already found, and the message
      // names tvTotalPrice.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInitiateGroupBuyBinding((LinearLayout) rootView, btnSettlement,
          couponLayout, ivBack, ivCover, pointDeduction, sbAnonymize, sbPointDeduction, tvCoupon,
          tvCurrentPrice, tvDeductedFromCoupon, tvDeductedFromPurchasedContent, tvFinalPrice,
          tvGroupScale, tvOriginalPrice, tvPurchasedContentCount, tvTitle, tvTotalPrice);
    }
    // Reached only by a break; id names the failed lookup, and getResourceName gives it in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message tells which single view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
