/*
 * Binds activity_changepssword into final fields covering three text fields, the input layout
 * around each, a button and an image. inflate and the one-argument inflate both end in bind, and
 * bind can also run on an existing tree. bind looks up each view by id in alphabetical field
 * order. It passes them all to the private constructor, or reports the first id that is absent.
 * The holder only exposes the views; reading or validating their text is left to callers.
 */
package com.telnovel.ycme.databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnovel.ycme.R;

/**
 * Holds the eight views of activity_changepssword. Each is found once in bind and never reassigned.
 */
public final class ActivityChangepsswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnModify;

  /**
   * TextInputLayout and the TextInputEditText inside it are found independently by their own ids,
   * not through the layout's getEditText, so both ids must be present.
   */
  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  /**
   * Typed as TextInputEditText; a plain EditText carrying this id would fail the assignment cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputLayout oldPasswordLayout;

  /**
   * Reached only from bind once every lookup is non-null, so all eight public fields are set
   * exactly once.
   */
  private ActivityChangepsswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnModify, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputEditText etOldPassword, @NonNull ImageView ivBack,
      @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputLayout oldPasswordLayout) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivBack = ivBack;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordLayout = oldPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepsswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the form used when the root becomes an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepsswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_changepssword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was added to parent, since lookups start from that
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityChangepsswordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnModify;
      // Returns null for an absent id, which sends control to the error path after the block.
      MaterialButton btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      TextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      TextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangepsswordBinding((LinearLayout) rootView, btnModify,
          confirmPasswordLayout, etConfirmPassword, etNewPassword, etOldPassword, ivBack,
          newPasswordLayout, oldPasswordLayout);
    }
    // Runs only after a break; getResourceName formats the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing oldPasswordLayout, for example, yields a message ending in
    // ":id/oldPasswordLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
