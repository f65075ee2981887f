/*
 * Binds the empty_view_course_filter layout, keeping just its FrameLayout root. inflate builds the
 * tree and bind wraps it after a null check. The cast in bind rejects a root of any other type
 * with ClassCastException.
 */
package com.telnovel.ycme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnovel.ycme.R;

public final class EmptyViewCourseFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewCourseFilterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout parameters from the
    // parent without being added. The add happens only in the branch below.
    View root = inflater.inflate(R.layout.empty_view_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewCourseFilterBinding bind(@NonNull View rootView) {
    // The null check is needed because the cast on the next statement would accept null without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewCourseFilterBinding((FrameLayout) rootView);
  }
}
