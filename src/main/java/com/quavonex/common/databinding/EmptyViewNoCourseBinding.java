/*
 * Wraps the no-course placeholder layout. It exposes no child views: bind only checks and casts
 * the root.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.common.R;

public final class EmptyViewNoCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewNoCourseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_no_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNoCourseBinding bind(@NonNull View rootView) {
    // Needed because casting null to FrameLayout succeeds silently; without this check a null
    // input would produce a binding whose getRoot returns null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids required, any FrameLayout is accepted; another view type throws
    // ClassCastException.
    return new EmptyViewNoCourseBinding((FrameLayout) rootView);
  }
}
