/*
 * Turns the activity_login layout into a typed holder for its root LinearLayout and twelve
 * descendant views. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called directly on a tree that was inflated elsewhere. It looks up every id and checks each
 * result for null before it calls the private constructor, so a returned object never has a null
 * field. Callers get the tree back through getRoot and reach the children through the public final
 * fields.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the twelve views of activity_login. Each is found once in bind and never reassigned.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field has the exact type that its lookup in bind assigns to. A view in the layout
   * that has the right id but another class therefore fails with ClassCastException during bind,
   * not later in use.
   */
  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView wechatLogin;

  /**
   * Private, so bind is the only way to get an instance. The arguments come in field order and are
   * stored as given.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout, @NonNull MaterialButton btnLogin,
      @NonNull CheckBox checkbox, @NonNull TextInputEditText etAccount,
      @NonNull TextInputEditText etPassword, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvRegister,
      @NonNull TextView tvUserProtocol, @NonNull TextView wechatLogin) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.passwordLayout = passwordLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegister = tvRegister;
    this.tvUserProtocol = tvUserProtocol;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // The attach happens before bind, so if a lookup then fails, the new tree is left inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById is generic, so the declared type of the local decides the cast. It
      // searches the views below rootView and does not match rootView itself.
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.wechatLogin;
      TextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, accountLayout, btnLogin, checkbox,
          etAccount, etPassword, ivAvatar, ivBack, passwordLayout, tvForgetPassword, tvRegister,
          tvUserProtocol, wechatLogin);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing etPassword gives a message ending in id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception passes out through both inflate overloads unless the caller
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
