/*
 * Binds the activity_settlement layout to typed view references, in the same way as the other
 * bindings in this package. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind looks up twenty-two descendants by id, in field order, and hands them with the
 * root to the private constructor, or throws naming the first id it could not find. The fields are
 * final and public, so screen code reads and updates the views directly and never repeats
 * findViewById.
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

public final class ActivitySettlementBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final FrameLayout couponLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as TextView, so code that uses this view can call only TextView and View methods on it,
   * such as setting text or compound drawables.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCourseCover;

  @NonNull
  public final FrameLayout purchasedLayout;

  @NonNull
  public final FrameLayout specialDiscountLayout;

  /**
   * Comes from the kyleduo switchbutton library rather than the platform, so its check and
   * listener calls follow that library's API.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseOriginalPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvDeductedFromPurchasedContent;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvHasDiscount;

  @NonNull
  public final TextView tvHasReduction;

  @NonNull
  public final TextView tvPointsDeductionTip;

  @NonNull
  public final TextView tvPurchasedContentCount;

  @NonNull
  public final TextView tvSpecialDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivitySettlementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull FrameLayout couponLayout,
      @NonNull Guideline guideline, @NonNull TextView icon, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivCourseCover, @NonNull FrameLayout purchasedLayout,
      @NonNull FrameLayout specialDiscountLayout, @NonNull SwitchButton switchButton,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseOriginalPrice, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvDeductedFromCoupon, @NonNull TextView tvDeductedFromPurchasedContent,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvHasDiscount,
      @NonNull TextView tvHasReduction, @NonNull TextView tvPointsDeductionTip,
      @NonNull TextView tvPurchasedContentCount, @NonNull TextView tvSpecialDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.couponLayout = couponLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCourseCover = ivCourseCover;
    this.purchasedLayout = purchasedLayout;
    this.specialDiscountLayout = specialDiscountLayout;
    this.switchButton = switchButton;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCourseName = tvCourseName;
    this.tvCourseOriginalPrice = tvCourseOriginalPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvDeductedFromPurchasedContent = tvDeductedFromPurchasedContent;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHasDiscount = tvHasDiscount;
    this.tvHasReduction = tvHasReduction;
    this.tvPointsDeductionTip = tvPointsDeductionTip;
    this.tvPurchasedContentCount = tvPurchasedContentCount;
    this.tvSpecialDiscount = tvSpecialDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the caller must attach
    // getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only shapes the root's
    // LayoutParams, and the returned view must be the layout root so that bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.activity_settlement, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding to the parent happens before binding, so even if bind throws for a missing id, the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found. With twenty-two checks in field order, a layout missing both couponLayout and
    // tvTotalPrice reports couponLayout only.
    missingId: {
      id = R.id.btnSettlement;
      // findChildViewById looks through the descendants of rootView, not rootView itself, and
      // returns null when nothing carries the id.
      MaterialButton btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      // The generic result is cast to the declared type on assignment. If the view with this id is
      // not a FrameLayout, this line throws ClassCastException instead of taking the null branch.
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
      // This view must be a TextView in the layout, or the assignment throws ClassCastException
      // before the null check.
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      RoundedImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.purchasedLayout;
      FrameLayout purchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasedLayout == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      FrameLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // The view with this id must be a SwitchButton or a subclass, or the assignment fails with
      // ClassCastException.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseOriginalPrice;
      TextView tvCourseOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOriginalPrice == null) {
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
      // Like every other lookup, this one searches the whole subtree under rootView, so the view
      // may sit inside any nested container, such as purchasedLayout.
      TextView tvDeductedFromPurchasedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromPurchasedContent == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvHasDiscount;
      TextView tvHasDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDiscount == null) {
        break missingId;
      }

      id = R.id.tvHasReduction;
      TextView tvHasReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvHasReduction == null) {
        break missingId;
      }

      id = R.id.tvPointsDeductionTip;
      TextView tvPointsDeductionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeductionTip == null) {
        break missingId;
      }

      id = R.id.tvPurchasedContentCount;
      TextView tvPurchasedContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedContentCount == null) {
        break missingId;
      }

      id = R.id.tvSpecialDiscount;
      TextView tvSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all views are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-id message.
      return new ActivitySettlementBinding((LinearLayout) rootView, btnSettlement, couponLayout,
          guideline, icon, ivBack, ivCourseCover, purchasedLayout, specialDiscountLayout,
          switchButton, tvCouponAmount, tvCourseName, tvCourseOriginalPrice, tvCurrentPrice,
          tvDeductedFromCoupon, tvDeductedFromPurchasedContent, tvFinalPrice, tvHasDiscount,
          tvHasReduction, tvPointsDeductionTip, tvPurchasedContentCount, tvSpecialDiscount,
          tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message reads, for example, "Missing required view with ID:
    // " followed by a name ending in id/switchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
