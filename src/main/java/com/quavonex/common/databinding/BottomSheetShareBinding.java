/*
 * Binds the share bottom-sheet layout's cancel control, divider, title and four share-target
 * labels to typed fields. The inflate overloads inflate R.layout.bottom_sheet_share and pass the
 * view to bind. bind finds the seven children in order and throws naming the first absent id, so a
 * complete object is built only when all of them are present. The root must be a ConstraintLayout.
 */
package com.quavonex.common.databinding;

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

import com.quavonex.common.R;

public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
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
    // Detached inflate: no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view manually when asked. attachToParent true
    // needs a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Survives the break out of the labelled block, so the error path knows which of the seven
    // lookups returned null.
    int id;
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

      // Only reached with all seven views found; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new BottomSheetShareBinding((ConstraintLayout) rootView, btnCancel, line, title,
          tvShareToCircle, tvShareToQq, tvShareToSina, tvShareToWeichat);
    }
    // Reports the first missing view by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
