/*
 * Inflates the activity_order_detail layout and binds twenty-five of its child views, including
 * buttons, nested layouts, a RecyclerView and many TextViews, to public final fields. Callers
 * enter through either inflate overload, which both delegate to bind, or call bind directly on a
 * tree that is already inflated. bind resolves the ids one by one in field order, builds the
 * instance only when none is missing, and otherwise throws an exception naming the first absent
 * id. The root must be a LinearLayout, and the instance holds no state beyond these references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnCheckGroup;

  @NonNull
  public final MaterialButton btnDeleteOrder;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final LinearLayout deductedFromCouponLayout;

  @NonNull
  public final ConstraintLayout goodsInfoLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout specialDiscountLayout;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDeductedFromCoupon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvSpecialDeduction;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelOrder, @NonNull MaterialButton btnCheckGroup,
      @NonNull MaterialButton btnDeleteOrder, @NonNull MaterialButton btnPay,
      @NonNull LinearLayout deductedFromCouponLayout, @NonNull ConstraintLayout goodsInfoLayout,
      @NonNull Guideline guideline, @NonNull ImageView ivBack, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivState, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout specialDiscountLayout, @NonNull ConstraintLayout stateLayout,
      @NonNull TextView text, @NonNull TextView tvDealTime, @NonNull TextView tvDeductedFromCoupon,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTotalPrice, @NonNull TextView tvGroupScale,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPrice, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvSpecialDeduction, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCheckGroup = btnCheckGroup;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPay = btnPay;
    this.deductedFromCouponLayout = deductedFromCouponLayout;
    this.goodsInfoLayout = goodsInfoLayout;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.recyclerView = recyclerView;
    this.specialDiscountLayout = specialDiscountLayout;
    this.stateLayout = stateLayout;
    this.text = text;
    this.tvDealTime = tvDealTime;
    this.tvDeductedFromCoupon = tvDeductedFromCoupon;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPaymentTime = tvPaymentTime;
    this.tvSpecialDeduction = tvSpecialDeduction;
    this.tvState = tvState;
  }

  /**
   * Returns the stored root as a LinearLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent layout params and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to build layout params for the root, because inflation
   * always passes attachToRoot as false. If attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Happens before bind, so the root stays attached to parent even when bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads views by id and changes nothing, so it can wrap any already inflated tree that
   * contains these ids.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the id that
    // failed. Checks stop at the first miss. For example, with both recyclerView and tvState
    // absent, recyclerView, checked eleventh, is the one reported, and tvState is never looked up.
    missingId: {
      id = R.id.btnCancelOrder;
      // findChildViewById returns a generic View subtype, so this assignment casts the result; a
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnCheckGroup;
      MaterialButton btnCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGroup == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.deductedFromCouponLayout;
      // Both deductedFromCouponLayout and specialDiscountLayout must be LinearLayout instances in
      // the tree, and goodsInfoLayout and stateLayout must be ConstraintLayout instances, or the
      // cast fails.
      LinearLayout deductedFromCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductedFromCouponLayout == null) {
        break missingId;
      }

      id = R.id.goodsInfoLayout;
      ConstraintLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The view under this id must be a RoundedImageView or one of its subclasses for the cast to
      // succeed.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the RecyclerView itself is bound here; anything it shows is set up by callers through
      // this field.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialDiscountLayout;
      LinearLayout specialDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvDealTime;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromCoupon;
      TextView tvDeductedFromCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTotalPrice;
      TextView tvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentTime;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tvSpecialDeduction;
      TextView tvSpecialDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDeduction == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded; the cast requires the root
      // passed to bind to be a LinearLayout and throws ClassCastException if it is not.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCancelOrder, btnCheckGroup,
          btnDeleteOrder, btnPay, deductedFromCouponLayout, goodsInfoLayout, guideline, ivBack,
          ivCover, ivState, recyclerView, specialDiscountLayout, stateLayout, text, tvDealTime,
          tvDeductedFromCoupon, tvGoodsName, tvGoodsPrice, tvGoodsTotalPrice, tvGroupScale,
          tvOrderNo, tvOrderPrice, tvPaymentTime, tvSpecialDeduction, tvState);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message
    // identifies the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so a partly filled binding never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
