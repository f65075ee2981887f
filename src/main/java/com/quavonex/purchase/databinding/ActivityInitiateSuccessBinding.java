/*
 * Wraps the activity_initiate_success layout. inflate builds the tree and calls bind, which finds
 * btn and then ivBack by id. bind returns a binding with both views, or throws
 * NullPointerException naming the first one missing. The fields are final and set once.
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

/**
 * Holds the two views of activity_initiate_success. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityInitiateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.btn; a view there that is not a MaterialButton makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView ivBack;

  private ActivityInitiateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_initiate_success, parent, false);
    if (attachToParent) {
      // Attached before bind, so a missing view still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      // If btn is absent the block exits here, and ivBack is never looked up, so only btn is
      // reported.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityInitiateSuccessBinding((LinearLayout) rootView, btn, ivBack);
    }
    // id still holds the lookup that failed; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
