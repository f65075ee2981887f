/*
 * Gives typed access to the seven children of activity_bind_telephone: two MaterialButtons, two
 * TextInputEditTexts, their two TextInputLayouts and a back image. inflate inflates without
 * attaching, attaches if asked, then calls bind, which finds each id under the root and builds the
 * binding only when all seven exist. A missing id ends bind with a NullPointerException carrying
 * that id's resource name.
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
 * Holds the seven views of activity_bind_telephone. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityBindTelephoneBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns the layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  /**
   * Private constructor; bind passes it views it has already found, in the same order as the
   * fields.
   */
  private ActivityBindTelephoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetCode, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etVerifyCode,
      @NonNull ImageView ivBack, @NonNull TextInputLayout mobileLayout,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.mobileLayout = mobileLayout;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the caller places the root,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_telephone, parent, false);
    // Attached after inflation, so the parent gains the root as its last child and bind still
    // receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTelephoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnGetCode;
      // findChildViewById searches the descendants of rootView for the id and yields null if none
      // has it.
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etMobile;
      // The assignment casts to TextInputEditText; a view of another class with this id throws
      // ClassCastException rather than the missing-view exception.
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      TextInputEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      // Passing this check means all seven lookups succeeded, so control reaches the return below.
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBindTelephoneBinding((LinearLayout) rootView, btnGetCode, btnNext,
          etMobile, etVerifyCode, ivBack, mobileLayout, verifyCodeLayout);
    }
    // Only a break reaches here; if btnNext alone is missing, id holds R.id.btnNext and the name
    // reads like package:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
