/*
 * Inflates item_root_unit and wraps its ConstraintLayout root. It binds no child views, so getRoot
 * is the only view it exposes, and bind only checks for null and casts.
 */
package com.quavonex.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavonex.exam.R;

public final class ItemRootUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRootUnitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRootUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRootUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams, and the root is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_root_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRootUnitBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only place a null rootView is
    // reported. It is thrown with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemRootUnitBinding((ConstraintLayout) rootView);
  }
}
