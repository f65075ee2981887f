/*
 * Inflates item_exam and binds its ConstraintLayout root and eleven child views, among them
 * several TextViews, an ImageView, a MaterialButton and a LinearLayout. bind resolves the children
 * in a fixed order and exposes the root twice: through getRoot and through the public itemExam
 * field. A missing child stops the binding with a NullPointerException that names the first absent
 * id.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.exam.R;

public final class ItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Always the same object as rootView. bind assigns it from the root instead of searching for it,
   * so the two references cannot differ.
   */
  @NonNull
  public final ConstraintLayout itemExam;

  @NonNull
  public final TextView itemExamCurrentPrice;

  @NonNull
  public final TextView itemExamName;

  @NonNull
  public final TextView itemExamOriginPrice;

  @NonNull
  public final TextView itemExamPublishDate;

  @NonNull
  public final MaterialButton itemExamPurchase;

  @NonNull
  public final LinearLayout itemExamPurchaseLayout;

  @NonNull
  public final TextView itemExamSpinner;

  @NonNull
  public final TextView itemTotalScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView totalScore;

  private ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout itemExam, @NonNull TextView itemExamCurrentPrice,
      @NonNull TextView itemExamName, @NonNull TextView itemExamOriginPrice,
      @NonNull TextView itemExamPublishDate, @NonNull MaterialButton itemExamPurchase,
      @NonNull LinearLayout itemExamPurchaseLayout, @NonNull TextView itemExamSpinner,
      @NonNull TextView itemTotalScore, @NonNull TextView score, @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemExam = itemExam;
    this.itemExamCurrentPrice = itemExamCurrentPrice;
    this.itemExamName = itemExamName;
    this.itemExamOriginPrice = itemExamOriginPrice;
    this.itemExamPublishDate = itemExamPublishDate;
    this.itemExamPurchase = itemExamPurchase;
    this.itemExamPurchaseLayout = itemExamPurchaseLayout;
    this.itemExamSpinner = itemExamSpinner;
    this.itemTotalScore = itemTotalScore;
    this.score = score;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides LayoutParams. The addView below runs when attachToParent is true
    // and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself carries the item_exam id. findChildViewById searches only below rootView
      // and would never match it, so the root is cast and reused directly instead of being looked
      // up.
      ConstraintLayout itemExam = (ConstraintLayout) rootView;

      id = R.id.item_exam_current_price;
      TextView itemExamCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExamCurrentPrice == null) {
        break missingId;
      }

      id = R.id.item_exam_name;
      TextView itemExamName = ViewBindings.findChildViewById(rootView, id);
      if (itemExamName == null) {
        break missingId;
      }

      id = R.id.item_exam_origin_price;
      TextView itemExamOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExamOriginPrice == null) {
        break missingId;
      }

      id = R.id.item_exam_publish_date;
      TextView itemExamPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (itemExamPublishDate == null) {
        break missingId;
      }

      id = R.id.item_exam_purchase;
      // The view found under this id must be a MaterialButton. A plain Button there would fail the
      // assignment with a ClassCastException rather than the missing-view error.
      MaterialButton itemExamPurchase = ViewBindings.findChildViewById(rootView, id);
      if (itemExamPurchase == null) {
        break missingId;
      }

      id = R.id.item_exam_purchase_layout;
      LinearLayout itemExamPurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExamPurchaseLayout == null) {
        break missingId;
      }

      id = R.id.item_exam_spinner;
      TextView itemExamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemExamSpinner == null) {
        break missingId;
      }

      id = R.id.item_total_score;
      TextView itemTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalScore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the constructor receives the same ConstraintLayout
      // for both rootView and itemExam.
      return new ItemExamBinding((ConstraintLayout) rootView, icon, itemExam,
          itemExamCurrentPrice, itemExamName, itemExamOriginPrice, itemExamPublishDate,
          itemExamPurchase, itemExamPurchaseLayout, itemExamSpinner, itemTotalScore, score,
          totalScore);
    }
    // id still holds the last id tried. For example, if icon and item_exam_current_price are found
    // but item_exam_name is missing, the message ends with a name of the form
    // package:id/item_exam_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
