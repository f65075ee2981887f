/*
 * Binds the two-view activity_task_pay_success layout the same way as the other bindings here.
 * inflate builds the tree from the layout resource, and bind finds the back image and the
 * MaterialButton under the LinearLayout root, or throws naming the first id missing.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ActivityTaskPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton lineLookDetails;

  private ActivityTaskPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MaterialButton lineLookDetails) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineLookDetails = lineLookDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_task_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the view that was not found; ivBack is checked before
    // line_look_details.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_look_details;
      // Bound from the id line_look_details. A view with that id that is not a MaterialButton
      // fails here with ClassCastException.
      MaterialButton lineLookDetails = ViewBindings.findChildViewById(rootView, id);
      if (lineLookDetails == null) {
        break missingId;
      }

      return new ActivityTaskPaySuccessBinding((LinearLayout) rootView, ivBack, lineLookDetails);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
