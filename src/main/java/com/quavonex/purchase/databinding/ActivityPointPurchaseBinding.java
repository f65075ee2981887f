/*
 * Binds the activity_point_purchase layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds the twelve child views by id and
 * passes them, with the root cast to LinearLayout, to the private constructor. Callers may skip
 * inflation and call bind on a tree they inflated themselves, as long as it holds every required
 * id. An instance holds no state beyond these final references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPointPurchaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose narrowed return type gives callers the
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout includedLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCourseCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGetPoints;

  /**
   * Filled from the view whose id is tv_only_scroe, the only field in this class whose name does
   * not spell its id exactly.
   */
  @NonNull
  public final TextView tvOnlyScroe;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private ActivityPointPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull Guideline guideline,
      @NonNull LinearLayout includedLayout, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivCourseCover, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCourseName, @NonNull TextView tvFinalPrice, @NonNull TextView tvGetPoints,
      @NonNull TextView tvOnlyScroe, @NonNull TextView tvSectionName,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.guideline = guideline;
    this.includedLayout = includedLayout;
    this.ivBack = ivBack;
    this.ivCourseCover = ivCourseCover;
    this.recyclerView = recyclerView;
    this.tvCourseName = tvCourseName;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGetPoints = tvGetPoints;
    this.tvOnlyScroe = tvOnlyScroe;
    this.tvSectionName = tvSectionName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the caller must attach
    // getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attaching is left false here and done by the addView below; with true, the inflater would
    // return the parent, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.activity_point_purchase, parent, false);
    // When attachToParent is true, parent must not be null despite its @Nullable mark, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the exact view that
    // was not found. Checks run in field order, so if several views are absent, only the first is
    // reported.
    missingId: {
      id = R.id.btnSettlement;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when no descendant carries the id, or when rootView is not a
      // ViewGroup.
      MaterialButton btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      LinearLayout includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGetPoints;
      TextView tvGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoints == null) {
        break missingId;
      }

      id = R.id.tv_only_scroe;
      TextView tvOnlyScroe = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyScroe == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast runs only after all twelve views are found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-id exception.
      return new ActivityPointPurchaseBinding((LinearLayout) rootView, btnSettlement, guideline,
          includedLayout, ivBack, ivCourseCover, recyclerView, tvCourseName, tvFinalPrice,
          tvGetPoints, tvOnlyScroe, tvSectionName, tvTotalPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in a readable form such as id/ivBack rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
