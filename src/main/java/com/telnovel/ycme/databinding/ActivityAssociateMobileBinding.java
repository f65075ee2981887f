/*
 * Gives typed access to the nine children of activity_associate_mobile: two TextInputLayouts with
 * their TextInputEditTexts, two MaterialButtons, a CheckBox, a back image and a text view. inflate
 * builds the view tree without attaching it unless asked, then bind looks up each id under the
 * root and constructs the binding once all nine are present. The first missing id stops bind with
 * a NullPointerException naming it.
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

/**
 * Holds the nine views of activity_associate_mobile. Each is found once in bind and never
 * reassigned.
 */
public final class ActivityAssociateMobileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and was checked non-null by bind before the constructor ran.
   */
  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final MaterialButton btnGetCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextInputLayout verifyCodeLayout;

  /**
   * Private, so bind is the only entry point and its checks always come before construction.
   */
  private ActivityAssociateMobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout accountLayout, @NonNull MaterialButton btnGetCode,
      @NonNull CheckBox checkbox, @NonNull MaterialButton confirm,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etVerifyCode,
      @NonNull ImageView ivBack, @NonNull TextView tvUserProtocol,
      @NonNull TextInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnGetCode = btnGetCode;
    this.checkbox = checkbox;
    this.confirm = confirm;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.tvUserProtocol = tvUserProtocol;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_associate_mobile, parent, false);
    // Attaching after inflation keeps the value passed to bind as the inflated root rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociateMobileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.accountLayout;
      // Returns null rather than throwing when no descendant of rootView has this id; the null
      // check below turns that into the missing-view path.
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.etAccount;
      // A view with this id but a different class throws ClassCastException at this assignment
      // instead of producing the missing-view message.
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Last lookup; an absent verifyCodeLayout with every other view present reports
      // package:id/verifyCodeLayout.
      id = R.id.verifyCodeLayout;
      TextInputLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAssociateMobileBinding((LinearLayout) rootView, accountLayout, btnGetCode,
          checkbox, confirm, etAccount, etVerifyCode, ivBack, tvUserProtocol, verifyCodeLayout);
    }
    // id is set before each lookup, so after a break it names the view that failed;
    // getResourceName adds the package and type to that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
