/*
 * Binds the loading placeholder layout, whose root FrameLayout doubles as dialogLoadingView and
 * which holds one required text view, tipTextView. bind has a single lookup, so it throws directly
 * instead of using a labelled block.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class EmptyViewLoadingDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogLoadingView;

  @NonNull
  public final TextView tipTextView;

  private EmptyViewLoadingDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogLoadingView, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLoadingDataBinding bind(@NonNull View rootView) {
    // The root is reused as dialogLoadingView, so getRoot and this field return the same
    // FrameLayout. The cast throws before the tip lookup if the root is of another type.
    FrameLayout dialogLoadingView = (FrameLayout) rootView;

    int id = R.id.tipTextView;
    TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
    if (tipTextView == null) {
      // With only one lookup, the missing id is always tipTextView's, and its resource name goes
      // into the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyViewLoadingDataBinding((FrameLayout) rootView, dialogLoadingView, tipTextView);
  }
}
