/*
 * Binds the empty_view_catalogue_list layout. The binding exposes no child views, only its
 * FrameLayout root. inflate creates the tree and bind wraps it. bind throws a NullPointerException
 * on a null view and a ClassCastException on a view that is not a FrameLayout.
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

public final class EmptyViewCatalogueListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewCatalogueListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewCatalogueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached. The caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewCatalogueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_catalogue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewCatalogueListBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently. This check is what keeps rootView non-null, as getRoot
    // promises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewCatalogueListBinding((FrameLayout) rootView);
  }
}
