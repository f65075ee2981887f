/*
 * Holds typed references to the views of the activity_exam_info layout, so callers reach its
 * button, back image and seven text views without repeated lookups. A caller either inflates the
 * layout through an inflate method or passes an already inflated tree to bind. Both paths end in
 * bind, which finds every required view by id before it calls the private constructor. A binding
 * therefore exists only when all nine child views were found and the root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.exam.R;

public final class ActivityExamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvExamMajor;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamNumber;

  @NonNull
  public final TextView tvExamUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to build an instance; the constructor only stores references
   * and checks nothing itself.
   */
  private ActivityExamInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnStart,
      @NonNull ImageView ivBack, @NonNull TextView tvExamMajor, @NonNull TextView tvExamName,
      @NonNull TextView tvExamNumber, @NonNull TextView tvExamUnit, @NonNull TextView tvName,
      @NonNull TextView tvShare, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.tvExamMajor = tvExamMajor;
    this.tvExamName = tvExamName;
    this.tvExamNumber = tvExamNumber;
    this.tvExamUnit = tvExamUnit;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching; the root is
    // added by hand only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. Checks run in field order and stop at the first miss: if ivBack is missing, btnStart
    // was found and the message names ivBack.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvExamMajor;
      TextView tvExamMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvExamMajor == null) {
        break missingId;
      }

      id = R.id.tvExamName;
      TextView tvExamName = ViewBindings.findChildViewById(rootView, id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tvExamNumber;
      TextView tvExamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumber == null) {
        break missingId;
      }

      id = R.id.tvExamUnit;
      TextView tvExamUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamUnit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new ActivityExamInfoBinding((LinearLayout) rootView, btnStart, ivBack, tvExamMajor,
          tvExamName, tvExamNumber, tvExamUnit, tvName, tvShare, tvTip);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
