/*
 * Wraps the views of the item_unit layout so callers reach each child through a typed final field
 * instead of repeated lookups. The inflate overloads build the view tree and pass it to bind,
 * which resolves every required child by ID. bind either returns a fully populated binding or
 * throws an exception naming the missing view. Instances hold only view references and keep no
 * other state.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.exam.R;

public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton itemExamUnitAnalysis;

  @NonNull
  public final TextView itemExamUnitName;

  @NonNull
  public final MaterialButton itemExamUnitRedo;

  @NonNull
  public final MaterialButton itemExamUnitStart;

  @NonNull
  public final TextView itemLastExamDate;

  @NonNull
  public final TextView itemUnitExamScore;

  private ItemUnitBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView icon, @NonNull MaterialButton itemExamUnitAnalysis,
      @NonNull TextView itemExamUnitName, @NonNull MaterialButton itemExamUnitRedo,
      @NonNull MaterialButton itemExamUnitStart, @NonNull TextView itemLastExamDate,
      @NonNull TextView itemUnitExamScore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.itemExamUnitAnalysis = itemExamUnitAnalysis;
    this.itemExamUnitName = itemExamUnitName;
    this.itemExamUnitRedo = itemExamUnitRedo;
    this.itemExamUnitStart = itemExamUnitStart;
    this.itemLastExamDate = itemLastExamDate;
    this.itemUnitExamScore = itemUnitExamScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params while attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null and the block
    // is left, id still names the first missing view in this order.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_exam_unit_analysis;
      MaterialButton itemExamUnitAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (itemExamUnitAnalysis == null) {
        break missingId;
      }

      id = R.id.item_exam_unit_name;
      TextView itemExamUnitName = ViewBindings.findChildViewById(rootView, id);
      if (itemExamUnitName == null) {
        break missingId;
      }

      id = R.id.item_exam_unit_redo;
      MaterialButton itemExamUnitRedo = ViewBindings.findChildViewById(rootView, id);
      if (itemExamUnitRedo == null) {
        break missingId;
      }

      id = R.id.item_exam_unit_start;
      MaterialButton itemExamUnitStart = ViewBindings.findChildViewById(rootView, id);
      if (itemExamUnitStart == null) {
        break missingId;
      }

      id = R.id.item_last_exam_date;
      TextView itemLastExamDate = ViewBindings.findChildViewById(rootView, id);
      if (itemLastExamDate == null) {
        break missingId;
      }

      id = R.id.item_unit_exam_score;
      TextView itemUnitExamScore = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitExamScore == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ItemUnitBinding((ConstraintLayout) rootView, barrier, icon, itemExamUnitAnalysis,
          itemExamUnitName, itemExamUnitRedo, itemExamUnitStart, itemLastExamDate,
          itemUnitExamScore);
    }
    // Turns the numeric ID into its resource name (for example "com.quavonex.exam:id/icon") so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
