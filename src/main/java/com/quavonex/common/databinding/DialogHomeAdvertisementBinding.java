/*
 * Binds the home advertisement dialog's layout: a check box, a shaped image, a close icon and a
 * countdown label, plus the root itself. The inflate overloads feed bind with
 * R.layout.dialog_home_advertisement. bind looks up the four children by id, stopping at the first
 * absent one and throwing with its resource name.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.common.R;

public final class DialogHomeAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView: bind casts the root to FrameLayout and stores it in
   * both fields.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCountDown;

  private DialogHomeAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ShapeableImageView image, @NonNull ImageView ivClose,
      @NonNull FrameLayout root, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.ivClose = ivClose;
    this.root = root;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so if checkBox and ivClose were both absent, only checkBox
      // would be reported.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from rootView directly rather than through findChildViewById, so this step cannot
      // return null and leaves id unchanged. A root that is not a FrameLayout throws
      // ClassCastException here, before tvCountDown is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new DialogHomeAdvertisementBinding((FrameLayout) rootView, checkBox, image, ivClose,
          root, tvCountDown);
    }
    // id still holds the failed lookup's id here, because the cast above never reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
