/*
 * Binds the ten views of activity_settings to public fields: a MaterialButton, a LinearLayout, an
 * ImageView, a SwitchButton and six TextViews. inflate creates the root and passes it to bind,
 * which resolves each id in order and calls the private constructor only when all ten were found.
 * The first missing id stops the lookups and is reported in a NullPointerException.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.telnovel.ycme.R;

/**
 * Holds the ten views of activity_settings. Each is found once in bind and never reassigned.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root given to bind and cast to LinearLayout there; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * A LinearLayout child, separate from the root though of the same type; bind requires a view of
   * this type with this id under the root.
   */
  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchButton sbPush;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the ten views plus the root without checks, relying on bind to have rejected nulls.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull LinearLayout clearCache, @NonNull ImageView ivBack, @NonNull SwitchButton sbPush,
      @NonNull TextView tvBindMobile, @NonNull TextView tvCache, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvProtocol,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clearCache = clearCache;
    this.ivBack = ivBack;
    this.sbPush = sbPush;
    this.tvBindMobile = tvBindMobile;
    this.tvCache = tvCache;
    this.tvCancelAccount = tvCancelAccount;
    this.tvModifyPassword = tvModifyPassword;
    this.tvProtocol = tvProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout params are not built from
   * any parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from its layout params.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching occurs before bind, so if bind throws, the root stays added to parent with no
    // binding to reach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sbPush;
      // SwitchButton is a third-party view type; a view with this id of any other class throws
      // ClassCastException at this assignment.
      SwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.tvBindMobile;
      TextView tvBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tvModifyPassword;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      // tvVersion is checked last, so a layout missing only this view still runs all nine earlier
      // lookups before the break.
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, clearCache, ivBack,
          sbPush, tvBindMobile, tvCache, tvCancelAccount, tvModifyPassword, tvProtocol, tvVersion);
    }
    // getResourceName turns the failed id into a name such as <package>:id/tvVersion for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
