/*
 * Inflates or wraps activity_coupon_detail and resolves its fourteen child views, nine TextViews,
 * two nested LinearLayouts, an ImageView, a MaterialButton and an untyped divider, into final
 * fields. Both inflate overloads end in bind, which checks each id in a fixed order and builds the
 * binding only when every view exists and the root is a LinearLayout. A failed lookup throws with
 * that id's resource name, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

/**
 * Holds the fourteen views of activity_coupon_detail. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * Private; returned only through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Declared LinearLayout, so a view under R.id.contentLayout of any other layout class fails bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Declared as plain View, so any view class under R.id.divider passes bind; only its absence
   * fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private; only bind calls it, passing the fourteen views in field order after all lookups
   * succeed.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout discountLayout, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvPeriod,
      @NonNull TextView tvPresent, @NonNull TextView tvShare, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentLayout = contentLayout;
    this.discountLayout = discountLayout;
    this.divider = divider;
    this.ivBack = ivBack;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPresent = tvPresent;
    this.tvShare = tvShare;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; the LinearLayout type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    // Attaching only now keeps root as the layout's own root; inflating with attach true would
    // return the parent instead, and bind would search from there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnAction;
      // Looks only among rootView's descendants; a view of another class under this id throws
      // ClassCastException here rather than producing the missing-id message.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // The one lookup typed as View, so no class check can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Example: with tvName and tvTerms both absent, the block exits here holding R.id.tvName,
      // and the lookups from tvPeriod to tvTerms never run.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPresent;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Fourteenth and last lookup; after it only the root cast can fail.
      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCouponDetailBinding((LinearLayout) rootView, btnAction, contentLayout,
          discountLayout, divider, ivBack, tvAmount, tvDate, tvDescription, tvDiscount, tvName,
          tvPeriod, tvPresent, tvShare, tvTerms);
    }
    // getResourceName yields a package:type/entry string and throws Resources.NotFoundException
    // itself for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate declares nothing; the message ends in id/btnAction when the first
    // lookup is the one that fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
