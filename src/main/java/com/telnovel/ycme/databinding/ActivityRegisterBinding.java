/*
 * Binds the twelve views of the activity_register layout to public fields: three TextInputLayout
 * containers, three TextInputEditText fields, a plain EditText, two MaterialButtons, a CheckBox,
 * an ImageView and a TextView. inflate builds the tree from the layout and passes its root to
 * bind, which checks every id in a fixed order and only then calls the private constructor. A miss
 * at any step ends the lookups and raises one exception naming that id. A successful bind
 * therefore means all twelve views exist with the expected types.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnovel.ycme.R;

/**
 * Holds the twelve views of activity_register. Each is found once in bind and never reassigned.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextInputLayout fields and the edit fields are looked up separately by their own ids, and
   * bind requires each one to be found under the root.
   */
  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextInputEditText etAccount;

  /**
   * Typed as plain EditText, unlike the three TextInputEditText fields. A TextInputEditText with
   * this id would still bind, being an EditText subclass, but the reverse would throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  /**
   * Takes all twelve views in field order and stores them without checks; bind, its only caller,
   * has already rejected nulls.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout, @NonNull MaterialButton btnGetCode,
      @NonNull MaterialButton btnRegister, @NonNull CheckBox checkbox,
      @NonNull TextInputEditText etAccount, @NonNull EditText etInviteCode,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etVerifyCode,
      @NonNull ImageView ivBack, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView tvUserProtocol, @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.passwordLayout = passwordLayout;
    this.tvUserProtocol = tvUserProtocol;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are built for the root from a parent and the view is
   * left unattached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching before bind means a bind failure leaves the inflated root in parent even though no
    // binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById searches below rootView and returns null on no match. Its generic result
      // is cast at this assignment, so a view of the wrong type fails here with
      // ClassCastException.
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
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

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Last of twelve lookups: if only verifyCodeLayout is missing, eleven views are found first
      // and then discarded when the exception is thrown.
      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, accountLayout, btnGetCode,
          btnRegister, checkbox, etAccount, etInviteCode, etPassword, etVerifyCode, ivBack,
          passwordLayout, tvUserProtocol, verifyCodeLayout);
    }
    // id still holds the value set just before the break, and getResourceName renders it as a name
    // like <package>:id/verifyCodeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
