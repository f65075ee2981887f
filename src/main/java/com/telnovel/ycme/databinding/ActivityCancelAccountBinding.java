/*
 * Wraps the views of activity_cancel_account in a holder whose fields are all final and all
 * non-null. inflate builds the tree without attaching it, optionally adds it to a parent, and then
 * delegates to bind. bind does the lookups and is also usable on its own for a tree inflated
 * elsewhere. bind either builds the holder from ten found views or throws with the first id that
 * was not found. No call order is needed after construction: the holder only hands out the views
 * it captured.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telnovel.ycme.R;

/**
 * Holds the ten views of activity_cancel_account. Each is found once in bind and never reassigned.
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayout roots of sibling bindings; getRoot returns
   * it with that type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCancelAccount;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBack and ivBack2 have distinct ids and are looked up separately; each must exist, or bind
   * fails.
   */
  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvInfo;

  /**
   * Called only from bind, after all ten lookups succeed, so no field is ever assigned null.
   */
  private ActivityCancelAccountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCancelAccount,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout confirmLayout,
      @NonNull LinearLayout infoLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
      @NonNull ImageView ivClose, @NonNull TextView tvAccount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelAccount = btnCancelAccount;
    this.btnConfirm = btnConfirm;
    this.confirmLayout = confirmLayout;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivClose = ivClose;
    this.tvAccount = tvAccount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the two-argument path from ever reaching parent.addView, so the null
    // parent here never causes NullPointerException.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      // addView uses the layout params that inflate generated from parent; bind afterwards
      // searches the root's own subtree, so attaching does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnCancel;
      // The result type comes from the variable, so the cast happens on assignment; a null result
      // means no view with this id was found.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelAccount;
      MaterialButton btnCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccount == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCancelAccountBinding((FrameLayout) rootView, btnCancel, btnCancelAccount,
          btnConfirm, confirmLayout, infoLayout, ivBack, ivBack2, ivClose, tvAccount, tvInfo);
    }
    // Control gets here only after a break; getResourceName throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind promise a non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
