/*
 * Wraps the fragment_genuine_advantage layout, keeping only its FrameLayout root because no child
 * views are bound. inflate builds the tree from the layout and hands it to bind, which rejects a
 * null view and casts it to FrameLayout.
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

public final class FragmentGenuineAdvantageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGenuineAdvantageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenuineAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenuineAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_genuine_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenuineAdvantageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGenuineAdvantageBinding((FrameLayout) rootView);
  }
}
