/*
 * Binds the share bottom sheet: a ConstraintLayout holding a cancel frame, a divider view, a title
 * and four share text views for circle, QQ, Sina and WeChat. inflate builds the tree and defers to
 * bind. bind fetches all seven children in a fixed order and constructs the object only once every
 * one is found. Any gap ends in a NullPointerException that names the missing resource. Callers
 * then read the public fields directly, and getRoot returns the ConstraintLayout root.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovel.ycme.R;

public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  /**
   * Typed as plain View, so any kind of view under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShareToCircle;

  @NonNull
  public final TextView tvShareToQq;

  @NonNull
  public final TextView tvShareToSina;

  @NonNull
  public final TextView tvShareToWeichat;

  /**
   * Takes the root and the seven children in declaration order. It is reachable only from bind,
   * after each argument has been checked for null.
   */
  private BottomSheetShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull View line, @NonNull TextView title,
      @NonNull TextView tvShareToCircle, @NonNull TextView tvShareToQq,
      @NonNull TextView tvShareToSina, @NonNull TextView tvShareToWeichat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.line = line;
    this.title = title;
    this.tvShareToCircle = tvShareToCircle;
    this.tvShareToQq = tvShareToQq;
    this.tvShareToSina = tvShareToSina;
    this.tvShareToWeichat = tvShareToWeichat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Seven lookups run in sequence, and each one sets id before it searches. For example, if
    // btn_cancel, line and title exist but tv_share_to_circle does not, the break leaves id at
    // R.id.tv_share_to_circle. The QQ, Sina and WeChat views are then never searched.
    missingId: {
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_share_to_circle;
      TextView tvShareToCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_to_qq;
      TextView tvShareToQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToQq == null) {
        break missingId;
      }

      id = R.id.tv_share_to_sina;
      TextView tvShareToSina = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToSina == null) {
        break missingId;
      }

      id = R.id.tv_share_to_weichat;
      TextView tvShareToWeichat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWeichat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BottomSheetShareBinding((ConstraintLayout) rootView, btnCancel, line, title,
          tvShareToCircle, tvShareToQq, tvShareToSina, tvShareToWeichat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
