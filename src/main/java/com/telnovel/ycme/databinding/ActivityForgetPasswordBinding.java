/*
 * Binds the nine child views of activity_forget_password under a LinearLayout root. The three text
 * inputs and their three TextInputLayout views are held as separate fields, each found by its own
 * id. The two inflate methods inflate the layout and pass it to bind, which can also be called on
 * an existing tree. bind builds the binding only when all nine ids resolve; otherwise it throws
 * naming the first id that failed.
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
 * Holds the nine views of activity_forget_password. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Private; reached through getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnReset;

  /**
   * Typed as TextInputEditText. A plain EditText under this id fails the typed assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by its own id rather than derived from etMobile, so both ids must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  /**
   * Called only from bind once all nine lookups succeed. It assigns each final field once.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetCode, @NonNull MaterialButton btnReset,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etVerifyCode, @NonNull ImageView ivBack,
      @NonNull TextInputLayout mobileLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnReset = btnReset;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.mobileLayout = mobileLayout;
    this.passwordLayout = passwordLayout;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach above happens before binding, so a missing view leaves the root inside parent
    // when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnGetCode;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException.
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // A miss here means the six lookups before it succeeded, so the error names mobileLayout.
      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, btnReset,
          etMobile, etPassword, etVerifyCode, ivBack, mobileLayout, passwordLayout,
          verifyCodeLayout);
    }
    // id is the first id that failed. If the two buttons, three inputs and ivBack are present but
    // mobileLayout is not, it is R.id.mobileLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // In that case the message is the fixed prefix followed by a resource name ending in
    // id/mobileLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
