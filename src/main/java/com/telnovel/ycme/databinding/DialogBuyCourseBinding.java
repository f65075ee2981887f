/*
 * Binds the dialog_buy_course layout, a LinearLayout holding two MaterialButtons and one TextView.
 * inflate creates the tree and hands it to bind. bind finds btn_buy, btn_cancel and tv_message in
 * that order and fails on the first one absent, so a returned object holds all three non-null.
 * getRoot gives back the LinearLayout.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBuyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView tvMessage;

  private DialogBuyCourseBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBuy,
      @NonNull MaterialButton btnCancel, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCourseBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both buttons
      // absent, btn_buy is named.
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new DialogBuyCourseBinding((LinearLayout) rootView, btnBuy, btnCancel, tvMessage);
    }
    // Example: if only btn_cancel is missing, id still equals R.id.btn_cancel here, and the
    // NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
