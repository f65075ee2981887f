/*
 * Holds the root of the empty_view_comment_list layout as a FrameLayout and exposes no child
 * views. Both inflate overloads end in bind. bind checks only that the view is non-null and of the
 * right type, then wraps it.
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

public final class EmptyViewCommentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewCommentListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true makes the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_view_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewCommentListBinding bind(@NonNull View rootView) {
    // Without this explicit check a null rootView would pass the cast and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewCommentListBinding((FrameLayout) rootView);
  }
}
