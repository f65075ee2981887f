/*
 * Wraps the top view of the empty_view_living layout, typed only as View. bind makes no lookups
 * and no cast, so it accepts a view of any class and rejects only null. inflate creates the tree
 * and always ends in bind.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnovel.ycme.R;

public final class EmptyViewLivingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EmptyViewLivingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.empty_view_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLivingBinding bind(@NonNull View rootView) {
    // This is the only check bind performs. A null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made here, so unlike the FrameLayout-rooted empty views, a wrong root type cannot
    // fail this binding.
    return new EmptyViewLivingBinding(rootView);
  }
}
