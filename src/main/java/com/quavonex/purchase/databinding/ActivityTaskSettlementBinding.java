/*
 * Wraps the activity_task_settlement layout. inflate builds the tree and passes its root to bind,
 * which looks up thirteen child views by id in field order. bind returns a binding only when all
 * thirteen are found; otherwise it throws NullPointerException naming the first missing id. The
 * private constructor and final fields mean a binding is built only by bind and never changes
 * after that.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavonex.purchase.R;

/**
 * Holds the thirteen views of activity_task_settlement. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityTaskSettlementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * SwitchButton comes from the kyleduo switchbutton library; bind throws ClassCastException if
   * the layout declares another class under this id.
   */
  @NonNull
  public final SwitchButton sbCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDeductedFromPoints;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * A LinearLayout inside the tree with its own id, separate from the root even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout vipPriceLayout;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityTaskSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitOrder, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivIcon, @NonNull SwitchButton sbCount, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDeductedFromPoints,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvPoints, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvVipPrice,
      @NonNull LinearLayout vipPriceLayout) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.sbCount = sbCount;
    this.tvContent = tvContent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDeductedFromPoints = tvDeductedFromPoints;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVipPrice = tvVipPrice;
    this.vipPriceLayout = vipPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must place the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_settlement, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a later lookup failure leaves the root in parent with no
      // binding returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSettlementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // The first lookup; if btnSubmitOrder is absent, id keeps its value and the remaining twelve
      // lookups never run.
      id = R.id.btnSubmitOrder;
      MaterialButton btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findChildViewById is generic, so a view under this id that is not a RoundedImageView
      // throws ClassCastException at this assignment.
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sbCount;
      SwitchButton sbCount = ViewBindings.findChildViewById(rootView, id);
      if (sbCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDeductedFromPoints;
      TextView tvDeductedFromPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedFromPoints == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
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

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The last lookup; a miss here discards the twelve views already found and reports
      // vipPriceLayout.
      id = R.id.vipPriceLayout;
      LinearLayout vipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTaskSettlementBinding((LinearLayout) rootView, btnSubmitOrder, ivBack,
          ivIcon, sbCount, tvContent, tvCurrentPrice, tvDeductedFromPoints, tvFinalPrice, tvPoints,
          tvTitle, tvTotalPrice, tvVipPrice, vipPriceLayout);
    }
    // Reached only by a break; getResourceName turns id into a name of the form package:id/entry,
    // for example one ending in id/tvPoints when tvPoints alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here as NullPointerException, not later as a null field at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
