/*
 * Binds a popup with three text actions under a LinearLayout root to typed references. inflate
 * reads the pop_material_list layout and passes it to bind. bind checks tv_cancel, tv_pick_phone
 * and tv_pick_zone in that order and throws for the first one missing.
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

public final class PopMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPickPhone;

  @NonNull
  public final TextView tvPickZone;

  private PopMaterialListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvPickPhone, @NonNull TextView tvPickZone) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPickPhone = tvPickPhone;
    this.tvPickZone = tvPickZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching depends on the flag and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pop_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMaterialListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is written before each lookup, so after a break it names the first missing view: with
    // tv_pick_phone absent, tv_pick_zone is never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pick_phone;
      TextView tvPickPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPickPhone == null) {
        break missingId;
      }

      id = R.id.tv_pick_zone;
      TextView tvPickZone = ViewBindings.findChildViewById(rootView, id);
      if (tvPickZone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the popup root is not a LinearLayout.
      return new PopMaterialListBinding((LinearLayout) rootView, tvCancel, tvPickPhone, tvPickZone);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
